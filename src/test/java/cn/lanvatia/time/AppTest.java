/*
 * Robolectric tests drive the main screen and the editor end to end. Each test builds real
 * activities through the helpers below, clicks views by id, and idles the main looper so that
 * posted work runs. It then checks views, started intents, toasts and files under the app's
 * external files folders. Steps within one test feed each other; for example, drafts saved by the
 * editor are later listed and opened from the main screen. NATIVE graphics mode makes drawing
 * produce real pixels, which the pixel and bitmap comparisons rely on.
 */
package cn.lanvatia.time;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.RadialGradient;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.lanvatia.time.utils.ContractsUtil;

import com.ad.adcoresdk.tools.SharedPreferencesTools;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    /**
     * The application of the current Robolectric environment, used to build intents, read
     * preferences and find file folders.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the activity through create, start and resume and makes it visible, so its
     * views are laid out and its fragments attached before it is returned.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Opens the editor on template 1.png of the given category. A null savePath starts a new story
     * with draft false; a path reopens that saved draft with draft true.
     */
    private EditorActivity editor(String category, String savePath) {
        return Robolectric.buildActivity(EditorActivity.class, new Intent(app, EditorActivity.class).putExtra("category", category)
                .putExtra("template", "1.png").putExtra("draft", savePath != null).putExtra("savePath", savePath)).setup().get();
    }

    /**
     * listFiles gives no fixed order, so the files are sorted by path; indexes such as [0] and [1]
     * then name the same files as the order checked by the tests.
     */
    private File[] files(String folder) {
        File[] files = app.getExternalFilesDir(folder).listFiles();
        Arrays.sort(files);
        return files;
    }

    /**
     * Takes the fragment at that index in the fragment manager as the pager page. This relies on
     * the fragments being listed in tab order, with a RecyclerView as each root view.
     */
    private static RecyclerView page(MainActivity main, int position) {
        return (RecyclerView) main.getSupportFragmentManager().getFragments().get(position).getView();
    }

    /**
     * Idles the looper first so that pending adapter updates and layout are done. A position that
     * is not laid out has no holder, and the call then throws.
     */
    private static View cell(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idling after the click lets handlers posted by the click run before the test checks
     * anything.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Down time, event time and meta state are 0. The coordinates are relative to the view that
     * receives the event.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * The view must already have a non-zero size, because createBitmap rejects a width or height
     * of 0.
     */
    private static Bitmap draw(View view) {
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }

    @Test
    public void mainScreenTabsSidebarAndTemplates() throws Exception {
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.vp_main);
        CommonTabLayout tabs = main.findViewById(R.id.ctl_main);
        assertEquals("我的草稿", tabs.getTitleView(2).getText().toString());
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // Clicking the third tab must move the pager; the next two lines check the opposite link,
        // from the pager back to the tabs.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getCurrentTab());
        // The path is relative to the working directory, so the target folder must exist or the
        // stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            draw(main.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        click(main, R.id.tb_sidebar);
        assertTrue(shown(main, R.id.wg_sidebar));
        click(main, R.id.sb_back);
        assertFalse(shown(main, R.id.wg_sidebar));
        click(main, R.id.sb_privacy);
        assertEquals(main.getString(R.string.PrivacyPolicy), shadowOf(main).getNextStartedActivity().getDataString());

        // The first page lists 20 categories. Its first cell is the birthday group, which previews
        // 2 templates in its inner list.
        assertEquals(20, page(main, 0).getAdapter().getItemCount());
        View birthday = cell(page(main, 0), 0);
        assertEquals("生日", ((TextView) birthday.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((RecyclerView) birthday.findViewById(R.id.item_recycler_view)).getAdapter().getItemCount());
        birthday.findViewById(R.id.tv_show_all).performClick();
        // Called only to idle the looper, so that the detail panel added by show-all is in place
        // before it is read.
        cell(page(main, 0), 0);
        // Inside the detail panel's first child, child 0 closes the panel and child 1 is the
        // template list.
        ViewGroup detail = (ViewGroup) ((ViewGroup) main.findViewById(R.id.fl_templates_detail)).getChildAt(0);
        // Position 1 in the birthday list gives category Birthday and template 2.png.
        cell((RecyclerView) detail.getChildAt(1), 1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("Birthday/2.png", intent.getStringExtra("category") + "/" + intent.getStringExtra("template"));
        // The default is true, so this fails if the extra is missing, not only if it is true.
        assertFalse(intent.getBooleanExtra("draft", true));
        detail.getChildAt(0).performClick();
        assertFalse(shown(main, R.id.fl_templates_detail));

        // The editor is built from the very intent the main screen started, so this checks the
        // hand-off as well as the loaded picture.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        assertEquals(0xFFE91E63, ((BitmapDrawable) editor.ivBackground.getDrawable()).getBitmap().getPixel(90, 160));
    }

    @Test
    public void adAreaAndPrivacyDialog() {
        // commit writes the values at once, so they are in place when the main screen reads them
        // during setup.
        app.getSharedPreferences(MainActivity.mypreference, 0).edit().putInt("displayad", 1)
                .putString("bId", "id").putLong("timeB", Long.MAX_VALUE).commit();
        MainActivity main = main();
        assertTrue(shown(main, R.id.adView) && shown(main, R.id.Image_overlayadview));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SharedPreferencesTools.getIsShowPrivacyDialog(app));

        // With no active network, a newly built main screen must hide the ad layout.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(shown(main(), R.id.adLAyout));
    }

    @Test
    public void savedStoriesAndDrafts() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        editor("Card", null).save();
        EditorActivity editor = editor("Love", null);
        // Two saves from the same editor, plus the Card save above, give 3 stories. There are
        // still only 2 drafts, one per editor, so a repeated save adds no new draft.
        click(editor, R.id.menu_save);
        click(editor, R.id.menu_save);
        assertEquals(editor.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        // Pausing and resuming makes the main screen reload its story and draft lists.
        controller.pause().resume();
        assertEquals(3, page(main, 1).getAdapter().getItemCount());
        assertEquals(2, page(main, 2).getAdapter().getItemCount());

        cell(page(main, 2), 1).performClick();
        // Without storage permission, opening a draft only asks for permissions, and nothing else
        // is started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        cell(page(main, 2), 0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(shown(main, R.id.wg_loading));
        cell(page(main, 2), 1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Cell 1 opens the second draft in path order, so the list order must match the files
        // sorted by path.
        assertEquals(files("drafts")[1].getPath(), intent.getStringExtra("savePath"));
        assertTrue(intent.getBooleanExtra("draft", false));
    }

    @Test
    public void textStickersStyledSavedAndRestored() {
        EditorActivity editor = editor("Love", null);
        click(editor, R.id.menu_text);
        assertTrue(shown(editor, R.id.wg_text_edit));
        editor.etTextEditor.setText("Hi");
        TextView first = (TextView) editor.flTextSticker.getChildAt(0);
        click(editor, R.id.menu_text);
        // Dragging from (0, 0) to (30, 50) moves the sticker; the restored sticker's y of 50
        // checks this. Touching a sticker also loads its text back into the edit field.
        touch(first, MotionEvent.ACTION_DOWN, 0, 0);
        touch(first, MotionEvent.ACTION_MOVE, 30, 50);
        assertEquals("Hi", editor.etTextEditor.getText().toString());
        // Progress 40 to 45 on the six bars is restored as text size 40, alpha 0.41 (41 of 100),
        // width 42, height 43, left padding 44 and right padding 45.
        for (int i = 0; i < 6; i++) {
            editor.teSeekBars.get(i).setProgress(40 + i);
        }
        // Editor tabs used here: 1 sets colours, 2 sets gradients, 0 sets fonts and 3 sets
        // patterns.
        editor.ntbTextEditor.getChildAt(1).performClick();
        cell(editor.rvColors, 2).performClick();
        editor.ntbTextEditor.getChildAt(2).performClick();
        // Gradient type index 2 must produce a SweepGradient.
        editor.msgType.setSelectedIndex(2);
        cell(editor.rvGradients, 0).performClick();
        assertTrue(first.getPaint().getShader() instanceof SweepGradient);
        editor.ntbTextEditor.getChildAt(0).performClick();
        editor.tlFontCategories.getTabAt(2).select();
        cell(editor.rvFontDetail, 0).performClick();
        editor.ntbTextEditor.getChildAt(3).performClick();
        cell(editor.rvPatternsMenu, 0).performClick();
        // Tile index 1 is saved as MIRROR for tileY in the sticker's JSON tag.
        editor.mspTile.setSelectedIndex(1);
        cell(editor.rvPatterns, 0).performClick();
        editor.save();

        // Only one draft exists at this point, so index 0 is the story that was just saved.
        TextView text = (TextView) editor("Love", files("drafts")[0].getPath()).flTextSticker.getChildAt(0);
        assertEquals("Hi", text.getText().toString());
        assertEquals(50, text.getY(), 0);
        assertArrayEquals(new float[]{40, 0.41f, 42, 43, 44, 45}, new float[]{text.getTextSize(), text.getAlpha(),
                text.getLayoutParams().width, text.getLayoutParams().height, text.getPaddingLeft(), text.getPaddingRight()}, 0);
        assertEquals((int) ContractsUtil.colors[2], text.getCurrentTextColor());
        assertEquals(Typeface.create("cursive", Typeface.NORMAL), text.getTypeface());
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);
        assertTrue(text.getTag().toString().contains("\"tileY\":\"MIRROR\""));

        // The first close only leaves the text panel; a second close finishes the editor.
        click(editor, R.id.menu_close);
        assertFalse(shown(editor, R.id.wg_text_edit));
        assertTrue(shown(editor, R.id.wg_main_menu) && !editor.isFinishing());
        click(editor, R.id.menu_close);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backgroundPictureStickersAndPaint() {
        EditorActivity editor = editor("Love", null);
        click(editor, R.id.menu_background);
        cell(editor.rvBgColors, 3).performClick();
        // The swatch at position 3 paints the background view with colors[3].
        assertEquals((int) ContractsUtil.colors[3], ((ShapeDrawable) editor.vBgColor.getBackground()).getPaint().getColor());
        assertTrue(shown(editor, R.id.v_background) && shown(editor, R.id.wg_bg_edit));
        editor.ntbBgEditor.getChildAt(1).performClick();
        // Gradient type index 1 must give a RadialGradient.
        editor.msgBgType.setSelectedIndex(1);
        cell(editor.rvBgGradients, 0).performClick();
        assertTrue(((ShapeDrawable) editor.vBgColor.getBackground()).getPaint().getShader() instanceof RadialGradient);

        editor.bgSeekBars.get(0).setProgress(100);
        // Progress 100 on the first bar gives a background scale of 2.
        assertEquals(2, editor.ivBackground.getScaleX(), 0);
        Bitmap sharp = ((BitmapDrawable) editor.ivBackground.getDrawable()).getBitmap();
        editor.bgSeekBars.get(1).setProgress(10);
        assertFalse(sharp.sameAs(((BitmapDrawable) editor.ivBackground.getDrawable()).getBitmap()));
        click(editor, R.id.bg_close);
        assertFalse(shown(editor, R.id.wg_bg_edit));

        // Saving first writes a picture to the stories folder, which then serves as the image
        // returned by the picker.
        editor.save();
        click(editor, R.id.menu_sticker);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(files("stories")[0])));
        // A picked image adds exactly one image sticker.
        assertEquals(1, editor.flImageSticker.getChildCount());

        click(editor, R.id.menu_paint);
        View layer = editor.flLayout.getChildAt(0);
        Bitmap before = draw(layer);
        touch(layer, MotionEvent.ACTION_DOWN, 10, 10);
        // A stroke from (10, 10) to (99, 10) on the first layer must change its drawn pixels.
        touch(layer, MotionEvent.ACTION_MOVE, 99, 10);
        assertFalse(before.sameAs(draw(layer)));
    }
}
