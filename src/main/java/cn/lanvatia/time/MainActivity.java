/*
 * Runs the app's main screen: three tab pages, a sidebar, banner and strategy ads, and the entry
 * points that open templates or drafts in EditorActivity. onCreate reads the ad settings, picks
 * which banner container to show when online, and hides the whole ad area when offline. It then
 * builds the tab bar, whose ViewPager and CommonTabLayout stay in sync in both directions.
 * onPermissionGranted stores the request in pending fields and sets whichActivitytoStart;
 * showInterstitial and replaceScreen then dispatch it to selectTemplate or selectDraft. Those
 * methods show the loading overlay before starting the editor, and onResume hides it again.
 */
package cn.lanvatia.time;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.lanvatia.time.adapters.VpMainAdapter;
import cn.lanvatia.time.fragments.MyDraftsFrag;
import cn.lanvatia.time.fragments.MyStoriesFrag;
import cn.lanvatia.time.fragments.TemplatesDetailFrag;
import cn.lanvatia.time.fragments.TemplatesFrag;
import cn.lanvatia.time.help.ConnectionDetector;
import cn.lanvatia.time.help.Utils;
import cn.lanvatia.time.models.TabItem;
import cn.lanvatia.time.utils.AnimationsUtil;
import cn.lanvatia.time.utils.AppUtil;
import cn.lanvatia.time.utils.ContactDialog;
import cn.lanvatia.time.utils.ContractsUtil;

import com.ad.adcoresdk.manager.AdManager;
import com.ad.adcoresdk.module.AdCallBack;
import com.ad.adcoresdk.tools.PrivacyDialog;
import com.ad.adcoresdk.tools.SharedPreferencesTools;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Name of the preferences file holding the ad settings "displayad" and "whichAdFirst".
     */
    public static final String mypreference = "myprefadmob";
    /**
     * The pending fields carry a request from onPermissionGranted to replaceScreen.
     * pendingSavePath is only written for draft requests and only read by the draft branch.
     */
    String pendingCategory;
    String pendingTemplate;
    String pendingSavePath;
    SharedPreferences sharedpreferences;
    AppCompatActivity activity;
    /**
     * Read from preferences with a default of 2. showInterstitial branches on it, but both
     * branches call replaceScreen.
     */
    int whichAdFirst;
    /**
     * The action replaceScreen will run: 0 does nothing, 1 opens a template, and 2 opens a draft.
     */
    int whichActivitytoStart = 0;
    ConnectionDetector connectionDetector;
    private ContactDialog contactDialog;
    ImageView sb_back;
    LinearLayout sb_feedback;
    LinearLayout sb_more;
    LinearLayout sb_privacy;
    LinearLayout sb_rate_us;
    LinearLayout sb_share;
    private SharedPreferences.Editor spEditor;
    private SharedPreferences prefs;
     /**
      * Ad mode from preferences, default 3. A value of 1 prefers the showHideG path, 2 prefers the
      * showHideF path, and any other value runs both.
      */
     int displayad;
    LinearLayout adContainer;
    private LinearLayout bannerContainer;
    /**
     * Set to false in onCreate and onResume, and to true in onPause, onStop and onDestroy, so it
     * is true whenever the activity is not in the foreground.
     */
    boolean isActivityLeft;
    private ImageView ImageOverlayadview;

    ImageView tb_sidebar;

    ViewPager vpMain;
    CommonTabLayout ctlMain;
    private VpMainAdapter vpMainAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabItems = new ArrayList<>();

    private String[] mainTabTitles;
    private ArrayList<Integer> mainTabSelectedIcons = new ArrayList<>();
    private FragmentManager fm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        isActivityLeft = false;
        activity = this;
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Connectivity is checked once here, so the ad area is not shown again if the network
        // appears later.
        boolean isInternetPresent = connectionDetector.isConnectingToInternet();

        displayad = sharedpreferences.getInt("displayad", 3);
        whichAdFirst = sharedpreferences.getInt("whichAdFirst", 2);

        adContainer = findViewById(R.id.adView);
        bannerContainer = findViewById(R.id.banner_container);
        ImageOverlayadview = findViewById(R.id.Image_overlayadview);
        ViewGroup mContainer = findViewById(R.id.mContainer);

        // The strategy ad is placed into mContainer only when AdManager reports one is available.
        // The same check later decides whether the privacy dialog may appear.
        if (AdManager.getInstance().hasAd()) {
            AdManager.getInstance().showAd(2, this, null, new Object[]{mContainer, 500, 0});
        }



        // An empty listener still makes the overlay clickable, so taps on it are consumed and
        // never reach the banner beneath it.
        ImageOverlayadview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // Example: online with displayad 3 runs showHideG and then showHideF. If both bId and
        // fbbanneradId are non-null, showHideF runs last, so its settings win: bannerContainer is
        // visible and adContainer is gone.
        if (isInternetPresent) {
            if (displayad == 1) {

                showHideG();


                // When displayad is 1 and fId returns null, fbadId is called; its result is not
                // used here.
                if (new Utils(activity).fId() == null) {
                    new Utils(activity).fbadId();

                }

            } else if (displayad == 2) {

                showHideF();

                if (new Utils(activity).fbadId() == null) {
                    new Utils(activity).fId();
                }

            } else {

                showHideG();
                showHideF();

                new Utils(activity).fId();
                new Utils(activity).fbadId();
            }


        } else {
            // Offline, the whole ad area is hidden and no banner path runs.
            findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }


        fm = getSupportFragmentManager();
        // The slide animations used by tbSidebar and sbBack are read from AnimationsUtil, so they
        // must be set up here before any sidebar button can be tapped.
        AnimationsUtil.initAnimationsValue(this);

         prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
         spEditor = prefs.edit();




        tb_sidebar = findViewById(R.id.tb_sidebar);
        ctlMain = findViewById(R.id.ctl_main);
        vpMain = findViewById(R.id.vp_main);
        sb_back = findViewById(R.id.sb_back);
        sb_privacy = findViewById(R.id.sb_privacy);






        tb_sidebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tbSidebar();
            }
        });

        sb_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sbBack();
            }
        });



        sb_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sbPrivacy();
            }
        });


        // setTabBar must run after ctlMain and vpMain are found above, because it uses both.
        setTabBar();

        // The privacy dialog is shown only when there is no strategy ad and the stored flag asks
        // for it.
        if (!AdManager.getInstance().hasAd() && SharedPreferencesTools.getIsShowPrivacyDialog(getApplicationContext())) {
            PrivacyDialog.showPrivacyDialog(getApplicationContext(), this);
        }


    }







    /**
     * Fragment order sets the page positions: templates 0, stories 1 and drafts 2. Position 1 is
     * the one that triggers the interstitial in onPageSelected.
     */
    private void setTabBar() {
        mFragments.add(TemplatesFrag.getInstance(this));
        mFragments.add(MyStoriesFrag.getInstance());
        mFragments.add(MyDraftsFrag.getInstance(this));

        // Titles and icons are paired by index: title i gets the i-th key of mainTabIcons and that
        // key's mapped value. The map needs at least as many keys as there are titles, or get(i)
        // throws IndexOutOfBoundsException, and the pairing follows the map's key iteration order.
        mainTabSelectedIcons.addAll(ContractsUtil.mainTabIcons.keySet());

        mainTabTitles = getResources().getStringArray(R.array.main_tab_titles);

        mTabItems = new ArrayList<>();
        for (int i = 0; i < mainTabTitles.length; i++) {
            mTabItems.add(new TabItem(mainTabTitles[i], mainTabSelectedIcons.get(i), ContractsUtil.mainTabIcons.get(mainTabSelectedIcons.get(i))));
        }

        ctlMain.setTabData(mTabItems);
        // Selecting a tab moves the pager, and the pager's onPageSelected moves the tab back, so
        // swipes and taps leave both showing the same position.
        ctlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpMain.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        vpMainAdapter = new VpMainAdapter(getSupportFragmentManager(), mFragments);
        vpMain.setAdapter(vpMainAdapter);
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ctlMain.setCurrentTab(position);
                // Only arriving at page 1 requests an ad of type 4. When it loads, showFullAd
                // displays it over the activity; the other callbacks do nothing.
                if (position == 1) {
                    //策略广告-插屏
                    if (AdManager.getInstance().hasAd()) {
                        AdManager.getInstance().showAd(4, MainActivity.this, new AdCallBack() {
                            @Override
                            public void onLoaded() {
                                AdManager.getInstance().showFullAd(MainActivity.this);
                            }

                            @Override
                            public void onClick(View view, int type) {

                            }

                            @Override
                            public void onClose()throws
                                    PackageManager.NameNotFoundException {

                            }

                            @Override
                            public void onError(int code, String message)throws
                                    PackageManager.NameNotFoundException {

                            }

                            @Override
                            public void onShow(View view, int type) {

                            }

                            @Override
                            public void onSkip() {

                            }
                        }, null);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        vpMain.setCurrentItem(0);
        // With three pages and a limit of 3, every page stays created once loaded, so switching
        // tabs does not recreate fragments.
        vpMain.setOffscreenPageLimit(3);
    }




    /**
     * Replaces whatever sits in fl_templates_detail with the detail page for this category, using
     * slide_in_top for both enter and exit, and then makes the container visible.
     */
    public void selectTempCategory(String category) {
        addFragment(TemplatesDetailFrag.getInstance(this, category), R.id.fl_templates_detail, R.anim.slide_in_top, R.anim.slide_in_top);
        findViewById(R.id.fl_templates_detail).setVisibility(View.VISIBLE);


    }

    /**
     * Shows the loading overlay before launching, so it covers the screen during the transition.
     * onResume clears it when the user returns.
     */
    public void selectTemplate(String category, String template) {


        loading(true);

        Intent intent = new Intent(this, EditorActivity.class);
        intent.putExtra("category", category);
        intent.putExtra("template", template);
        intent.putExtra("draft", false);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * category must be non-null, since toLowerCase is called on it. Example: "Birthday Cards"
     * lowercases to "birthday cards", which contains "card", so a warning toast shows and the
     * method returns before the loading overlay appears.
     */
    public void selectDraft(String category, String template, String savePath) {

        if (category.toLowerCase().contains("card")) {
            Toasty.warning(this, "Sorry this new update does not support this template we will work to fix the issue soon, Thanks", Toast.LENGTH_SHORT).show();
            return;
        }

        loading(true);
        // The editor is started only when both read and write external storage permissions are
        // granted; the intent marks the launch as a draft and passes its savePath.
        if (AppUtil.permissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) && AppUtil.permissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(this, EditorActivity.class);
            intent.putExtra("category", category);
            intent.putExtra("template", template);
            intent.putExtra("savePath", savePath);
            intent.putExtra("draft", true);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Changes the pager page; when the page actually changes, onPageSelected updates the tab bar
     * and, for position 1, requests the interstitial.
     */
    public void swipeVP(int pos) {
        vpMain.setCurrentItem(pos);
    }

    private void addFragment(Fragment fragment, int containerId, int animIn, int animOut) {
        // Pending transactions run first, so an earlier queued replace cannot land after this one.
        fm.executePendingTransactions();
        FragmentTransaction ft = fm.beginTransaction();
        // Custom animations are set only when at least one id is non-zero; 0 for both keeps the
        // default transition.
        if ((animIn != 0) || (animOut != 0)) {
            ft.setCustomAnimations(animIn, animOut);
        }
        ft.replace(containerId, fragment);
        // commitAllowingStateLoss lets this commit proceed even after the state has been saved, at
        // the cost that the replace may be lost if the activity is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * A null savePath means a template request (mode 1); any other value means a draft request
     * (mode 2). Example: ("Love", "t1", null) stores the category and template, sets mode 1, and
     * replaceScreen then calls selectTemplate("Love", "t1").
     */
    public void onPermissionGranted(String category, String template, String savePath) {
        if (savePath == null) {


            pendingCategory = category;
            pendingTemplate = template;
            whichActivitytoStart = 1;
            showInterstitial();


        } else {

            pendingCategory = category;
            pendingTemplate = template;
            pendingSavePath = savePath;
            whichActivitytoStart = 2;
            showInterstitial();

        }
    }


    public void loading(boolean enabled) {
        if (enabled) {
            findViewById(R.id.wg_loading).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.wg_loading).setVisibility(View.GONE);
        }
    }

    /**
     * The sidebar is made visible before the animation starts, so the slide-in is drawn.
     */
    public void tbSidebar() {
        findViewById(R.id.wg_sidebar).setVisibility(View.VISIBLE);
        findViewById(R.id.wg_sidebar).startAnimation(AnimationsUtil.SlideUpIn);
    }

    /**
     * The exit animation starts before the sidebar is set to GONE.
     */
    public void sbBack() {
        findViewById(R.id.wg_sidebar).startAnimation(AnimationsUtil.SlideUpOut);
        findViewById(R.id.wg_sidebar).setVisibility(View.GONE);
    }

    public void sbPrivacy() {
        // Opens the PrivacyPolicy string as a URI with ACTION_VIEW; if no installed app can handle
        // it, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.PrivacyPolicy))));
    }


    /**
     * Both branches run replaceScreen, so the pending editor launch happens for any value of
     * whichAdFirst.
     */
    public void showInterstitial() {

        if (whichAdFirst == 1) {

            replaceScreen();

        } else {

            replaceScreen();
        }

    }

    /**
     * The bId banner is tried first, then fbadId, which uses bannerContainer. If neither id
     * exists, both containers and the whole ad area are hidden.
     */
    void showHideG() {
        if (new Utils(activity).bId() != null) {

            bannerContainer.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);

            checkDisplayOverlayBannerG();

        } else if (new Utils(activity).fbadId() != null) {

            addBannerLodingFB();
            adContainer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.VISIBLE);

            checkDisplayOverlayBannerFB();
        } else {

            adContainer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.GONE);

            findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }
    }

    /**
     * When checkTimeB returns false the overlay is shown, and it takes taps over the banner; when
     * it returns true the overlay is hidden.
     */
    void checkDisplayOverlayBannerG() {
        if (new Utils(activity).checkTimeB()) {

            ImageOverlayadview.setVisibility(View.GONE);

        } else {

            ImageOverlayadview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The same rule as checkDisplayOverlayBannerG, but using checkTimeBf.
     */
    void checkDisplayOverlayBannerFB() {
        if (new Utils(activity).checkTimeBf()) {

            ImageOverlayadview.setVisibility(View.GONE);
        } else {

            ImageOverlayadview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The mirror of showHideG: fbbanneradId and bannerContainer are tried first, then bId with
     * adContainer, and otherwise the ad area is hidden.
     */
    void showHideF() {
        if (new Utils(activity).fbbanneradId() != null) {

            checkDisplayOverlayBannerFB();
            addBannerLodingFB();

            adContainer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.VISIBLE);

        } else if (new Utils(activity).bId() != null) {

            checkDisplayOverlayBannerG();

            bannerContainer.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);
        } else {

            adContainer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.GONE);

            findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }
    }

    /**
     * Leaves bannerContainer empty by removing any child views; nothing is added here.
     */
    private void addBannerLodingFB() {
        if (bannerContainer.getChildCount() > 0) {
            bannerContainer.removeAllViews();
        }
    }



    @Override
    public void onPause() {
        super.onPause();



        isActivityLeft = true;

    }




    @Override
    public void onResume() {
        super.onResume();
        // Clears the overlay that selectTemplate or selectDraft showed before leaving, so it is
        // gone when the user comes back.
        loading(false);
        isActivityLeft = false;
    }





    @Override
    protected void onStop() {
        super.onStop();
        isActivityLeft = true;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivityLeft = true;


    }


    /**
     * Mode 0, the initial value, matches neither branch, so nothing is launched until
     * onPermissionGranted sets a mode. The mode is not reset afterwards, so a later call repeats
     * the last request.
     */
    private void replaceScreen() {
        if (whichActivitytoStart == 1) {
            selectTemplate(pendingCategory, pendingTemplate);


        } else if (whichActivitytoStart == 2) {
            selectDraft(pendingCategory,pendingTemplate, pendingSavePath );


        }
    }


}
