/*
 * Connects an EditorActivity to the views of its layout and later releases them. The constructor
 * finds each required view by id, casts it to the declared type and stores it in the activity's
 * field. It gives seven menu views a click listener that forwards to an activity method, and keeps
 * those views in private fields. unbind then clears the activity's fields and detaches those
 * listeners. unbind may run only once per binding: the cleared target field marks the binding as
 * spent, and a second call throws.
 */
package cn.lanvatia.time;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.warkiz.widget.IndicatorSeekBar;

import devlight.io.library.ntb.NavigationTabBar;

public class EditorActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is the only sign that the
   * binding has already been released.
   */
  private EditorActivity target;

  /**
   * Each viewXXXX field holds one clicked view, kept only so unbind can remove its listener.
   * view7f09003d is menu_close, view7f090046 menu_save, view7f09003f menu_text, view7f090045
   * menu_background, view7f0900af bg_close, view7f090042 menu_sticker and view7f090041 menu_paint.
   */
  private View view7f09003d;

  private View view7f090046;

  private View view7f09003f;

  private View view7f090045;

  private View view7f0900af;

  private View view7f090041;

  private View view7f090042;

  /**
   * Searches from the window's decor view, so any view in the activity's window can be found. The
   * content view must already be set, or the first required lookup fails.
   */
  public EditorActivity_ViewBinding(EditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of the field assignments does not matter, since each lookup is independent. Every
   * lookup is "required": a missing id or a view of another class stops binding with an
   * IllegalStateException.
   */
  public EditorActivity_ViewBinding(final EditorActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text, such as "field 'etTextEditor'", only feeds the error message that names
    // which binding failed.
    target.etTextEditor = Utils.findRequiredViewAsType(source, R.id.et_text_editor, "field 'etTextEditor'", EditText.class);
    target.flImageSticker = Utils.findRequiredViewAsType(source, R.id.fl_img_sticker, "field 'flImageSticker'", FrameLayout.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.flTextSticker = Utils.findRequiredViewAsType(source, R.id.fl_text_sticker, "field 'flTextSticker'", FrameLayout.class);
    target.flWrapper = Utils.findRequiredViewAsType(source, R.id.fl_wrapper, "field 'flWrapper'", FrameLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.msgBgType = Utils.findRequiredViewAsType(source, R.id.sp_bg_gType, "field 'msgBgType'", MaterialSpinner.class);
    target.msgType = Utils.findRequiredViewAsType(source, R.id.sp_gType, "field 'msgType'", MaterialSpinner.class);
    target.mspRepeat = Utils.findRequiredViewAsType(source, R.id.sp_pRepeat, "field 'mspRepeat'", MaterialSpinner.class);
    target.mspTile = Utils.findRequiredViewAsType(source, R.id.sp_pTile, "field 'mspTile'", MaterialSpinner.class);
    target.ntbBgEditor = Utils.findRequiredViewAsType(source, R.id.ntb_bg_editor, "field 'ntbBgEditor'", NavigationTabBar.class);
    target.ntbTextEditor = Utils.findRequiredViewAsType(source, R.id.ntb_text_editor, "field 'ntbTextEditor'", NavigationTabBar.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.rvBgColors = Utils.findRequiredViewAsType(source, R.id.rv_bg_color, "field 'rvBgColors'", RecyclerView.class);
    target.rvBgGradients = Utils.findRequiredViewAsType(source, R.id.rv_bg_gradients, "field 'rvBgGradients'", RecyclerView.class);
    target.rvBgPatterns = Utils.findRequiredViewAsType(source, R.id.rv_bg_pattern, "field 'rvBgPatterns'", RecyclerView.class);
    target.rvBgPatternsMenu = Utils.findRequiredViewAsType(source, R.id.rv_bg_pattern_menu, "field 'rvBgPatternsMenu'", RecyclerView.class);
    target.rvColors = Utils.findRequiredViewAsType(source, R.id.rv_text_color, "field 'rvColors'", RecyclerView.class);
    target.rvFontDetail = Utils.findRequiredViewAsType(source, R.id.rv_font_detail, "field 'rvFontDetail'", RecyclerView.class);
    target.rvGradients = Utils.findRequiredViewAsType(source, R.id.rv_gradients, "field 'rvGradients'", RecyclerView.class);
    target.rvPatterns = Utils.findRequiredViewAsType(source, R.id.rv_text_pattern, "field 'rvPatterns'", RecyclerView.class);
    target.rvPatternsMenu = Utils.findRequiredViewAsType(source, R.id.rv_text_pattern_menu, "field 'rvPatternsMenu'", RecyclerView.class);
    target.tlFontCategories = Utils.findRequiredViewAsType(source, R.id.tl_font_categories, "field 'tlFontCategories'", TabLayout.class);
    // vBgColor and wgTextEditor are kept as plain View, so no cast is done and any view class is
    // accepted.
    target.vBgColor = Utils.findRequiredView(source, R.id.v_background, "field 'vBgColor'");
    // The same wg_text_edit view is also placed in vWidgets below, so both fields point to one
    // object.
    target.wgTextEditor = Utils.findRequiredView(source, R.id.wg_text_edit, "field 'wgTextEditor'");
    // The description names the handler method instead of a field, so a missing view shows which
    // click binding broke.
    view = Utils.findRequiredView(source, R.id.menu_close, "method 'goBack'");
    // The view is stored before its listener is set, so unbind can always find every view that got
    // a listener.
    view7f09003d = view;
    // The anonymous listener captures the final target, so each doClick calls straight into the
    // bound activity. The debouncing base class drops rapid repeat taps, so one burst of taps
    // makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_save, "method 'save'");
    view7f090046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_text, "method 'addText'");
    view7f09003f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addText();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_background, "method 'addBackground'");
    view7f090045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBackground();
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_close, "method 'bgClose'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bgClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_sticker, "method 'addSticker'");
    view7f090042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSticker();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_paint, "method 'addPaint'");
    view7f090041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPaint();
      }
    });
    // listFilteringNull drops null entries, but required lookups never return null, so this list
    // always has two items in argument order: index 0 is sb_bg_scale and index 1 is sb_bg_blur.
    target.bgSeekBars = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sb_bg_scale, "field 'bgSeekBars'", IndicatorSeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_bg_blur, "field 'bgSeekBars'", IndicatorSeekBar.class));
    // Six seek bars in fixed order: font size 0, opacity 1, width 2, height 3, left padding 4,
    // right padding 5.
    target.teSeekBars = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sb_text_font_size, "field 'teSeekBars'", IndicatorSeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_text_opacity, "field 'teSeekBars'", IndicatorSeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_text_width_size, "field 'teSeekBars'", IndicatorSeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_text_height_size, "field 'teSeekBars'", IndicatorSeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_text_padding_left, "field 'teSeekBars'", IndicatorSeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_text_padding_right, "field 'teSeekBars'", IndicatorSeekBar.class));
    // Index 0 is the main menu widget and index 1 is the text edit widget, the same object as
    // wgTextEditor.
    target.vWidgets = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.wg_main_menu, "field 'vWidgets'"), 
        Utils.findRequiredView(source, R.id.wg_text_edit, "field 'vWidgets'"));
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the field can be nulled
    // first and the local used for the rest of the cleanup.
    EditorActivity target = this.target;
    // A second unbind finds the field already null and throws instead of failing on the nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so views are not
    // reachable through it after unbind.
    target.etTextEditor = null;
    target.flImageSticker = null;
    target.flLayout = null;
    target.flTextSticker = null;
    target.flWrapper = null;
    target.ivBackground = null;
    target.msgBgType = null;
    target.msgType = null;
    target.mspRepeat = null;
    target.mspTile = null;
    target.ntbBgEditor = null;
    target.ntbTextEditor = null;
    target.rlContainer = null;
    target.rvBgColors = null;
    target.rvBgGradients = null;
    target.rvBgPatterns = null;
    target.rvBgPatternsMenu = null;
    target.rvColors = null;
    target.rvFontDetail = null;
    target.rvGradients = null;
    target.rvPatterns = null;
    target.rvPatternsMenu = null;
    target.tlFontCategories = null;
    target.vBgColor = null;
    target.wgTextEditor = null;
    target.bgSeekBars = null;
    target.teSeekBars = null;
    target.vWidgets = null;

    // Each listener holds the activity through the captured target, so removing it stops the view
    // from keeping the activity alive. The stored view is then nulled too.
    view7f09003d.setOnClickListener(null);
    view7f09003d = null;
    view7f090046.setOnClickListener(null);
    view7f090046 = null;
    view7f09003f.setOnClickListener(null);
    view7f09003f = null;
    view7f090045.setOnClickListener(null);
    view7f090045 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f090042.setOnClickListener(null);
    view7f090042 = null;
    view7f090041.setOnClickListener(null);
    view7f090041 = null;
  }
}
