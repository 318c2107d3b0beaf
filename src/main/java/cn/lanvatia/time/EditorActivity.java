/*
 * Runs a story editor over a template picture: text stickers, picked image stickers, freehand
 * strokes and a background fill, scale and blur are edited on screen, and save() draws flWrapper
 * into a PNG while a JSON draft records the template, background and text settings. Text edits
 * from seek bars, spinners, item lists and the text field all go through style() on the selected
 * sticker. Background edits go through setBackground() or put() on the shared background object
 * and then applyBackground(), and each call re-applies the whole settings object to the view.
 * onCreate binds views and wires listeners before rebuilding texts and background from a draft,
 * because newText() and applyBackground() use the bound views.
 */
package cn.lanvatia.time;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.lanvatia.time.adapters.ItemsAdapter;
import cn.lanvatia.time.utils.AppUtil;
import cn.lanvatia.time.utils.ContractsUtil;

import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import devlight.io.library.ntb.NavigationTabBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

// A text sticker keeps its settings in a JSONObject tag, which apply() reads, also for a draft.
public class EditorActivity extends AppCompatActivity implements OnSeekChangeListener {

    /**
     * Indexed by a bar's position in teSeekBars: the bar at index i writes the setting named here,
     * so this order must match the bound bar list, and a bar at index 6 or more would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] TEXT_BAR_KEYS = {"size", "alpha", "width", "height", "padLeft", "padRight"};
    /**
     * Shared by both tile spinners; a selected index maps back into this array, and an item's
     * toString() is the enum name that Shader.TileMode.valueOf() reads in shader().
     */
    private static final Shader.TileMode[] TILE_MODES = {Shader.TileMode.REPEAT, Shader.TileMode.MIRROR, Shader.TileMode.CLAMP};

    EditText etTextEditor;
    FrameLayout flImageSticker, flLayout, flTextSticker, flWrapper;
    ImageView ivBackground;
    MaterialSpinner msgBgType, msgType, mspRepeat, mspTile;
    NavigationTabBar ntbBgEditor, ntbTextEditor;
    RelativeLayout rlContainer;
    RecyclerView rvBgColors, rvBgGradients, rvBgPatterns, rvBgPatternsMenu, rvColors, rvFontDetail, rvGradients, rvPatterns, rvPatternsMenu;
    TabLayout tlFontCategories;
    View vBgColor, wgTextEditor;
    /**
     * onSeeking() tells text bars from background bars by looking each bar up in these lists.
     */
    List<IndicatorSeekBar> bgSeekBars, teSeekBars;
    /**
     * vWidgets.get(0) is the panel that addText() hides and goBack() shows again when the text
     * editor panel closes.
     */
    List<View> vWidgets;

    private String category, template, savePath;
    /**
     * Decoded once in onCreate and reused as the unblurred source whenever blur changes; it is
     * null if the asset can't be read.
     */
    private Bitmap templateBitmap;
    /**
     * Decoded pattern bitmaps keyed by asset path, filled lazily in shader() so restyling doesn't
     * decode the same file again.
     */
    private final HashMap<String, Bitmap> patterns = new HashMap<>();
    /**
     * One background object: setBackground(), the background gradient-type spinner and the
     * background seek bars all change it in place, and save() writes it into the draft.
     */
    private JSONObject background = new JSONObject();
    /**
     * The text sticker that style() edits; while it is null, style() does nothing.
     */
    private TextView selected;
    /**
     * paintColor follows the last colour picked for text and colours new PaintView strokes;
     * blurred is the blur level now shown, starting at -1 so the first applyBackground() always
     * sets the image.
     */
    private int paintColor = Color.WHITE, blurred = -1;
    private float touchX, touchY;

    /**
     * On ACTION_DOWN it stores the offset from the view's position to the finger's raw screen
     * position, so later events move the view by that offset instead of snapping its corner to the
     * finger: a view at x=100 touched at raw x=130 gives touchX=30, and a move to raw x=200 sets
     * x=170. Every other event, ACTION_UP included, moves the view, and a touched text view
     * becomes the selected one.
     */
    private final View.OnTouchListener drag = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getRawX() - v.getX();
            touchY = event.getRawY() - v.getY();
            if (v instanceof TextView) {
                select((TextView) v);
            }
        } else {
            v.setX(event.getRawX() - touchX);
            v.setY(event.getRawY() - touchY);
        }
        // Consuming the down event keeps the rest of the gesture coming to this view.
        return true;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        category = intent.getStringExtra("category");
        template = intent.getStringExtra("template");
        savePath = intent.getStringExtra("savePath");
        // The template path is relative, so AppUtil.bitmap() reads it from the assets.
        templateBitmap = AppUtil.bitmap(this, "templates/" + category + "/" + template);

        setUpTabs(ntbTextEditor, R.array.te_tabs, R.id.fl_text_panels);
        setUpTabs(ntbBgEditor, R.array.bg_tabs, R.id.fl_bg_panels);
        // Both bar groups report to onSeeking(), which routes each event by list membership.
        Stream.concat(teSeekBars.stream(), bgSeekBars.stream()).forEach(bar -> bar.setOnSeekChangeListener(this));
        etTextEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change writes the field's full text into the selected sticker; select()
                // also sets the field, which rewrites that sticker's own text with the same value.
                style("text", s.toString());
            }
        });

        List<Integer> colors = Arrays.asList(ContractsUtil.colors);
        // A solid text colour also becomes the stroke colour for drawing and clears gradient and
        // pattern, because a shader on the paint would draw over the plain colour.
        rvColors.setAdapter(new ItemsAdapter(colors, p -> style("color", paintColor = colors.get(p), "gradient", null, "pattern", null)));
        rvBgColors.setAdapter(new ItemsAdapter(colors, p -> setBackground("color", colors.get(p))));
        List<int[]> gradients = Arrays.asList(ContractsUtil.gradients);
        // The gradient's index p is stored, not its colours; shader() looks the pair up in
        // ContractsUtil.gradients and uses the gradient-type spinner's current index.
        rvGradients.setAdapter(new ItemsAdapter(gradients, p -> style("gradient", p, "gType", msgType.getSelectedIndex(), "pattern", null)));
        rvBgGradients.setAdapter(new ItemsAdapter(gradients, p -> setBackground("gradient", p, "gType", msgBgType.getSelectedIndex())));
        msgType.setItems(getResources().getStringArray(R.array.gradient_types));
        msgBgType.setItems(getResources().getStringArray(R.array.gradient_types));
        msgType.setOnItemSelectedListener((view, position, id, item) -> style("gType", position));
        // Changing the background gradient type only edits gType and keeps the current fill
        // choice.
        msgBgType.setOnItemSelectedListener((view, position, id, item) -> applyBackground(put(background, "gType", position)));
        mspRepeat.setItems(TILE_MODES);
        mspTile.setItems(TILE_MODES);
        mspRepeat.setOnItemSelectedListener((view, position, id, item) -> style("tileX", item.toString()));
        mspTile.setOnItemSelectedListener((view, position, id, item) -> style("tileY", item.toString()));
        // A pattern stores its asset path together with both spinners' current tile modes, so
        // shader() can rebuild the BitmapShader from the settings alone.
        setUpPatterns(rvPatternsMenu, rvPatterns, pattern -> style("pattern", pattern, "gradient", null,
                "tileX", TILE_MODES[mspRepeat.getSelectedIndex()].name(), "tileY", TILE_MODES[mspTile.getSelectedIndex()].name()));
        setUpPatterns(rvBgPatternsMenu, rvBgPatterns, pattern -> setBackground("pattern", pattern));

        // Values come out in the LinkedHashMap's insertion order, the same order the tabs are
        // added below, so a tab's position indexes this list.
        List<String[]> fonts = new ArrayList<>(ContractsUtil.fontCategories.values());
        tlFontCategories.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                List<String> families = Arrays.asList(fonts.get(tab.getPosition()));
                rvFontDetail.setAdapter(new ItemsAdapter(families, p -> style("font", families.get(p))));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tabs are added after the listener is set, so selecting the first added tab fills
        // rvFontDetail with its families.
        for (String fontCategory : ContractsUtil.fontCategories.keySet()) {
            tlFontCategories.addTab(tlFontCategories.newTab().setText(fontCategory));
        }

        // A draft is read from savePath, and an unreadable file gives an empty object, so the
        // editor opens blank; for a new story savePath can be null until save() sets it.
        JSONObject draft = intent.getBooleanExtra("draft", false) ? AppUtil.readJson(new File(savePath)) : new JSONObject();
        JSONArray texts = draft.optJSONArray("texts");
        for (int i = 0; texts != null && i < texts.length(); i++) {
            // Each stored object becomes its sticker's live tag, so later edits change that same
            // object.
            newText(texts.optJSONObject(i));
        }
        // When the draft has a background, the field is replaced by it before applying; otherwise
        // the current field is applied.
        applyBackground(draft.has("background") ? background = draft.optJSONObject("background") : background);
    }

    /**
     * Two-level picker: choosing group g lists the asset files under patterns/<group> in the
     * second list, and choosing one of them passes its asset path to choose.
     */
    private void setUpPatterns(RecyclerView menu, RecyclerView list, Consumer<String> choose) {
        String[] groups = ContractsUtil.patternGroups;
        menu.setAdapter(new ItemsAdapter(Arrays.asList(groups), g -> {
            // This local list of asset paths hides the bitmap cache field of the same name.
            List<String> patterns = AppUtil.assetPaths(this, "patterns/" + groups[g]);
            list.setAdapter(new ItemsAdapter(patterns, p -> choose.accept(patterns.get(p))));
        }));
    }

    /**
     * Builds one tab per title and shows only the panel child whose index equals the selected tab,
     * so the panel children must be in the same order as the titles.
     */
    private void setUpTabs(NavigationTabBar tabBar, int titles, int panelsId) {
        ViewGroup panels = findViewById(panelsId);
        ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
        for (String title : getResources().getStringArray(titles)) {
            models.add(new NavigationTabBar.Model.Builder(null, 0xFFFFCDD2).title(title).build());
        }
        tabBar.setModels(models);
        tabBar.setOnTabBarSelectedIndexListener((model, index) -> {
            for (int i = 0; i < panels.getChildCount(); i++) {
                panels.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
            }
        });
        tabBar.setModelIndex(0);
    }

    // Puts each key with the value after it; a null value removes the key.
    private static JSONObject put(JSONObject settings, Object... keysAndValues) {
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                // Keys sit at even indexes and values at odd ones; an odd-length array throws
                // ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException.
                settings.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            return settings;
        } catch (JSONException e) {
            // JSONException comes from a value JSONObject rejects, such as a NaN double; it is
            // rethrown unchecked so callers can nest put() calls.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Changes the selected sticker's tag in place and redraws from the whole object, so every
     * earlier setting is kept.
     */
    private void style(Object... keysAndValues) {
        if (selected != null) {
            apply(selected, put((JSONObject) selected.getTag(), keysAndValues));
        }
    }

    /**
     * Rebuilds every visual property on each call, with a default for any missing key: size 24,
     * alpha 100, wrap-content width and height, zero padding, white and sans-serif.
     */
    private void apply(TextView sticker, JSONObject settings) {
        String text = settings.optString("text");
        sticker.setText(text);
        sticker.setTextSize(settings.optInt("size", 24));
        // Alpha is stored as a percentage: 60 becomes 0.6.
        sticker.setAlpha(settings.optInt("alpha", 100) / 100f);
        sticker.setLayoutParams(new FrameLayout.LayoutParams(settings.optInt("width", FrameLayout.LayoutParams.WRAP_CONTENT),
                settings.optInt("height", FrameLayout.LayoutParams.WRAP_CONTENT)));
        sticker.setPadding(settings.optInt("padLeft"), 0, settings.optInt("padRight"), 0);
        sticker.setTextColor(settings.optInt("color", Color.WHITE));
        sticker.setTypeface(Typeface.create(settings.optString("font", "sans-serif"), Typeface.NORMAL));
        // Runs last so measureText() sees the new text, size and typeface, making the gradient
        // span the text as drawn; a null shader, when neither gradient nor pattern is set, leaves
        // the plain text colour.
        sticker.getPaint().setShader(shader(settings, sticker.getPaint().measureText(text), sticker.getTextSize()));
    }

    // gType: 0 linear, 1 radial, 2 sweep.
    private Shader shader(JSONObject settings, float w, float h) {
        // Both sizes are raised to at least 1 because empty text or an unmeasured view would give
        // a zero radius, which RadialGradient rejects.
        w = Math.max(w, 1);
        h = Math.max(h, 1);
        // A gradient wins when both keys exist; the pickers clear the other key when one is
        // chosen.
        if (settings.has("gradient")) {
            int[] c = ContractsUtil.gradients[settings.optInt("gradient")];
            switch (settings.optInt("gType")) {
                case 1:
                    // For w=200 and h=40 the gradient is centred at (100, 20) with radius 100.
                    return new RadialGradient(w / 2, h / 2, Math.max(w, h) / 2, c[0], c[1], Shader.TileMode.CLAMP);
                case 2:
                    return new SweepGradient(w / 2, h / 2, c[0], c[1]);
                default:
                    // Any gType other than 1 or 2, including a missing key read as 0, lands here:
                    // a horizontal gradient from x=0 to the full width.
                    return new LinearGradient(0, 0, w, 0, c[0], c[1], Shader.TileMode.CLAMP);
            }
        }
        if (settings.has("pattern")) {
            // Pattern paths are relative asset paths; a missing tile key defaults to REPEAT.
            return new BitmapShader(patterns.computeIfAbsent(settings.optString("pattern"), path -> AppUtil.bitmap(this, path)),
                    Shader.TileMode.valueOf(settings.optString("tileX", "REPEAT")), Shader.TileMode.valueOf(settings.optString("tileY", "REPEAT")));
        }
        return null;
    }

    /**
     * Clears all three fill keys before adding the new one, so only one of colour, gradient or
     * pattern is set, while scale, blur and gType are kept.
     */
    private void setBackground(Object... keysAndValues) {
        applyBackground(put(put(background, "color", null, "gradient", null, "pattern", null), keysAndValues));
    }

    private void applyBackground(JSONObject settings) {
        // The fill layer is visible only while a colour, gradient or pattern is set.
        vBgColor.setVisibility(settings.has("color") || settings.has("gradient") || settings.has("pattern") ? View.VISIBLE : View.GONE);
        ShapeDrawable fill = new ShapeDrawable();
        fill.getPaint().setColor(settings.optInt("color", Color.WHITE));
        // Uses flWrapper's current size; before layout that is 0, which shader() raises to 1.
        fill.getPaint().setShader(shader(settings, flWrapper.getWidth(), flWrapper.getHeight()));
        vBgColor.setBackground(fill);
        // scale is a percentage added to 1: progress 50 gives 1.5 on both axes.
        ivBackground.setScaleX(1 + settings.optInt("scale") / 100f);
        ivBackground.setScaleY(ivBackground.getScaleX());
        int blur = settings.optInt("blur");
        // Scale and fill edits also land here, so the costly rescale is skipped when blur hasn't
        // changed.
        if (blur == blurred) {
            return;
        }
        blurred = blur;
        Bitmap picture = templateBitmap;
        if (blur > 1 && picture != null) {
            // Blurs by shrinking and then enlarging with filtering: blur 4 on a 1080x1920 picture
            // goes down to 270x480 and back up, smearing detail, and Math.max keeps each side at
            // least 1. Blur 0 or 1 shows the picture unchanged.
            picture = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(picture, Math.max(1, picture.getWidth() / blur),
                    Math.max(1, picture.getHeight() / blur), true), picture.getWidth(), picture.getHeight(), true);
        }
        ivBackground.setImageBitmap(picture);
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // A bar found in teSeekBars writes its TEXT_BAR_KEYS entry; any other bar is treated as a
        // background bar, where index 0 sets scale and every other index sets blur.
        int index = teSeekBars.indexOf(seekParams.seekBar);
        if (index >= 0) {
            style(TEXT_BAR_KEYS[index], seekParams.progress);
        } else {
            applyBackground(put(background, bgSeekBars.indexOf(seekParams.seekBar) == 0 ? "scale" : "blur", seekParams.progress));
        }
    }

    /**
     * The settings object becomes the sticker's tag, so style edits and saved positions share one
     * object; x and y default to 0.
     */
    private void newText(JSONObject settings) {
        TextView sticker = new TextView(this);
        sticker.setTag(settings);
        sticker.setX((float) settings.optDouble("x", 0));
        sticker.setY((float) settings.optDouble("y", 0));
        sticker.setOnTouchListener(drag);
        flTextSticker.addView(sticker);
        apply(sticker, settings);
        // Selecting last puts the text into the edit field, which fires afterTextChanged on this
        // new sticker.
        select(sticker);
    }

    private void select(TextView sticker) {
        selected = sticker;
        etTextEditor.setText(((JSONObject) sticker.getTag()).optString("text"));
    }

    /**
     * Creates a sticker holding only the default text string, then swaps the first widget panel
     * for the text editor panel; goBack() swaps them back.
     */
    public void addText() {
        newText(put(new JSONObject(), "text", getString(R.string.text)));
        vWidgets.get(0).setVisibility(View.GONE);
        wgTextEditor.setVisibility(View.VISIBLE);
    }

    public void addBackground() {
        findViewById(R.id.wg_bg_edit).setVisibility(View.VISIBLE);
    }

    public void bgClose() {
        findViewById(R.id.wg_bg_edit).setVisibility(View.GONE);
    }

    public void addSticker() {
        // The picked image comes back in onActivityResult() under request code 1.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a code other than RESULT_OK and adds nothing.
        if (resultCode == RESULT_OK) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                ImageView sticker = new ImageView(this);
                sticker.setImageBitmap(BitmapFactory.decodeStream(in));
                sticker.setOnTouchListener(drag);
                // Image stickers get a fixed 400x400 px size and keep no settings, so save() keeps
                // them only in the PNG.
                flImageSticker.addView(sticker, new FrameLayout.LayoutParams(400, 400));
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void addPaint() {
        // A PaintView is added only while flLayout is empty, so repeated calls don't stack drawing
        // layers.
        if (flLayout.getChildCount() == 0) {
            flLayout.addView(new PaintView());
        }
    }

    public void save() {
        // Draws flWrapper as it now looks; Math.max keeps createBitmap from getting a zero size
        // before layout.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, flWrapper.getWidth()), Math.max(1, flWrapper.getHeight()), Bitmap.Config.ARGB_8888);
        flWrapper.draw(new Canvas(picture));
        JSONArray texts = new JSONArray();
        for (int i = 0; i < flTextSticker.getChildCount(); i++) {
            View sticker = flTextSticker.getChildAt(i);
            // Writes each sticker's on-screen position back into its tag, so a reopened draft
            // places it where it was.
            texts.put(put((JSONObject) sticker.getTag(), "x", sticker.getX(), "y", sticker.getY()));
        }
        // One timestamp names both files; once savePath is set it is reused, so later saves
        // overwrite the same draft.
        String name = String.valueOf(System.currentTimeMillis());
        if (savePath == null) {
            savePath = new File(getExternalFilesDir("drafts"), name + ".json").getPath();
        }
        // Both streams close automatically; an IOException from either shows its message instead
        // of the saved toast.
        try (FileOutputStream story = new FileOutputStream(new File(getExternalFilesDir("stories"), name + ".png"));
             FileOutputStream draft = new FileOutputStream(savePath)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, story);
            draft.write(put(new JSONObject(), "category", category, "template", template, "background", background, "texts", texts)
                    .toString().getBytes());
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void goBack() {
        // Back closes the text editor panel first and finishes the activity only when that panel
        // is hidden.
        if (wgTextEditor.getVisibility() == View.VISIBLE) {
            wgTextEditor.setVisibility(View.GONE);
            vWidgets.get(0).setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    // Each stroke is drawn in the colour last chosen for text.
    private class PaintView extends View {
        /**
         * strokes and colors grow together, one entry per touch-down, and index i in each list
         * belongs to the same stroke.
         */
        private final List<Path> strokes = new ArrayList<>();
        private final List<Integer> colors = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PaintView() {
            super(EditorActivity.this);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(12);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                strokes.add(new Path());
                colors.add(paintColor);
                // Index size() - 1 is the stroke just added.
                strokes.get(colors.size() - 1).moveTo(event.getX(), event.getY());
            }
            // Every event, the down included, extends the newest stroke to the touch point.
            strokes.get(colors.size() - 1).lineTo(event.getX(), event.getY());
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < strokes.size(); i++) {
                // The colour is set per stroke, so picking a new colour later doesn't recolour old
                // strokes.
                paint.setColor(colors.get(i));
                canvas.drawPath(strokes.get(i), paint);
            }
        }
    }
}
