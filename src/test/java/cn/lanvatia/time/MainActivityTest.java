package cn.lanvatia.time;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import cn.lanvatia.time.adapters.VpMainAdapter;

import com.ad.adcoresdk.tools.SharedPreferencesTools;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    /** M1; also writes the screen to target/main-screen.png (the README's start command). */
    @Test
    public void startShowsThreePagesWithTabsThatFollowThem() throws Exception {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.vp_main);
        CommonTabLayout tabs = main.findViewById(R.id.ctl_main);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, tabs.getTabCount());
        assertEquals("我的草稿", tabs.getTitleView(2).getText().toString());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getCurrentTab());

        pager.setCurrentItem(0);
        shadowOf(main.getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** M2: the banner area follows the network, the stored ids and times; the privacy dialog its flag. */
    @Test
    public void adAreaAndPrivacyDialog() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(MainActivity.mypreference, Context.MODE_PRIVATE).edit()
                .putInt("displayad", 1).putString("bId", "banner").putLong("timeB", Long.MAX_VALUE).commit();
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.adLAyout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.Image_overlayadview).getVisibility());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertFalse(SharedPreferencesTools.getIsShowPrivacyDialog(context));

        context.getSharedPreferences(MainActivity.mypreference, Context.MODE_PRIVATE).edit().putLong("timeB", 0).commit();
        assertEquals(View.GONE, start().findViewById(R.id.Image_overlayadview).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, start().findViewById(R.id.adLAyout).getVisibility());
    }

    /** M3: the sidebar opens and closes; its privacy entry opens the policy page. */
    @Test
    public void sidebar() {
        MainActivity main = start();
        main.findViewById(R.id.tb_sidebar).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.wg_sidebar).getVisibility());
        main.findViewById(R.id.sb_back).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.wg_sidebar).getVisibility());

        main.findViewById(R.id.sb_privacy).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(main.getString(R.string.PrivacyPolicy), intent.getDataString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    static RecyclerView page(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.vp_main);
        return (RecyclerView) ((VpMainAdapter) pager.getAdapter()).getItem(position).getView();
    }

    static View cell(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** T1, T2, T3: sections by category, the category page, and a template opening the editor. */
    @Test
    public void templatesOpenCategoriesAndTheEditor() {
        MainActivity main = start();
        RecyclerView sections = page(main, 0);
        assertEquals(20, sections.getAdapter().getItemCount());
        View birthday = cell(sections, 0);
        assertEquals("生日", ((TextView) birthday.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((RecyclerView) birthday.findViewById(R.id.item_recycler_view)).getAdapter().getItemCount());

        birthday.findViewById(R.id.tv_show_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup detail = main.findViewById(R.id.fl_templates_detail);
        assertEquals(View.VISIBLE, detail.getVisibility());
        ViewGroup detailPage = (ViewGroup) detail.getChildAt(0);
        RecyclerView grid = (RecyclerView) detailPage.getChildAt(1);
        assertEquals(2, grid.getAdapter().getItemCount());
        cell(grid, 1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Birthday", intent.getStringExtra("category"));
        assertEquals("2.png", intent.getStringExtra("template"));
        assertFalse(intent.getBooleanExtra("draft", true));
        ImageView picture = Robolectric.buildActivity(EditorActivity.class, intent).setup().get().findViewById(R.id.iv_background);
        assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());

        detailPage.getChildAt(0).performClick();
        assertEquals(View.GONE, detail.getVisibility());
    }

    /** D1: a draft opens once both storage permissions are granted; a card draft is refused. */
    @Test
    public void draftsAskForPermissionsAndOpen() throws Exception {
        File drafts = RuntimeEnvironment.getApplication().getExternalFilesDir("drafts");
        File draft = new File(drafts, "1.json");
        Files.write(draft.toPath(), "{\"category\":\"Love\",\"template\":\"1.png\"}".getBytes());
        Files.write(new File(drafts, "2.json").toPath(), "{\"category\":\"Card\",\"template\":\"1.png\"}".getBytes());
        MainActivity main = start();
        RecyclerView list = page(main, 2);
        assertEquals(2, list.getAdapter().getItemCount());

        cell(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        cell(list, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(draft.getPath(), intent.getStringExtra("savePath"));
        assertEquals("Love", intent.getStringExtra("category"));
        assertTrue(intent.getBooleanExtra("draft", false));

        cell(list, 1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
