/*
 * Hosts the main screen: a toolbar and navigation drawer around a container that shows either the
 * Home or the About page, plus a remote-config check that can ask the user to update. onCreate
 * injects the presenter, binds the views, wires the drawer toggle, attaches itself to the
 * presenter and shows Home; when a network is available it fetches remote config, and the
 * completion callback stores the force flag and latest version and then calls checkAppVersion. The
 * currentPage field links showPage and onBackPressed, so Back returns to Home from About but needs
 * a second press to leave Home. Rate and update actions all go through the presenter.
 */
package com.ixleza.whatsupsaver.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixleza.whatsupsaver.R;
import com.ixleza.whatsupsaver.core.Constants;
import com.ixleza.whatsupsaver.firebase.FirebaseHelper;
import com.ixleza.whatsupsaver.ui.base.BaseActivity;
import com.ixleza.whatsupsaver.ui.base.BaseFragment;
import com.ixleza.whatsupsaver.ui.main.about.AboutFragment;
import com.ixleza.whatsupsaver.ui.main.home.HomeFragment;
import com.ixleza.whatsupsaver.utils.AppUtils;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, MainView {


    /**
     * Created on the first Back press from Home and then reused, so whether its view is still
     * shown tells exitOnDoubleBack that a second press came soon enough.
     */
    private Toast backToast;

    /**
     * Set by the injector when onCreate calls inject(this); it is null until then, which is why
     * injection comes before attachView.
     */
    MainPresenter presenter;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.nav_view)
    NavigationView navigationView;

    /**
     * Page now in the container; showPage writes it and onBackPressed reads it to pick the Back
     * behaviour.
     */
    private Constants.Page currentPage;


    private FirebaseRemoteConfig remoteConfig = null;
    /**
     * Filled from the fetched config in the completion callback; latestVersion stays 0 until a
     * fetch succeeds, and checkAppVersion runs only after that.
     */
    private boolean forceUpdate = false;
    private Integer latestVersion = 0;
    /**
     * The one update dialog on screen, or null; every show and onDestroy dismiss it first, so two
     * never stack.
     */
    private AlertDialog updateDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before presenter is used at attachView below, since it is what sets the
        // presenter field.
        getApp().getComponent().inject(this);
        setContentView(R.layout.main);
        ButterKnife.bind(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        navigationView = findViewById(R.id.nav_view);
        // The toggle as drawer listener keeps the toolbar icon in step with the drawer while it
        // moves; syncState sets the icon to the drawer's current state.
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // setSupportActionBar must come before getSupportActionBar, which returns null until a
        // toolbar is set.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        presenter.attachView(this);

        currentPage = Constants.Page.Home;
        showPage(Constants.Page.Home);


        // Without a network there is no fetch, so no update prompt can appear on this launch.
        if (AppUtils.isNetworkAvailable(this)) {
            fetchRemoteConfig();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home button opens the drawer; the item still goes to super and its
                // result is returned.
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The drawer closes for every item, including Exit; returning true marks the item as
        // handled.
        drawerLayout.closeDrawer(Gravity.START);

        switch (menuItem.getItemId()) {
            case R.id.nav_exit:
                finish();
                break;
            case R.id.nav_all_apps:
                showPage(Constants.Page.Home);
                break;
            case R.id.nav_about_us:
                showPage(Constants.Page.AboutUs);
                break;
            case R.id.nav_rate:
                presenter.rateApp();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer; only with the drawer shut does the page decide, so
        // About goes back to Home and Home needs a double press.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            switch (currentPage) {
                case Home:
                    exitOnDoubleBack();
                    break;
                case AboutUs:
                    showPage(Constants.Page.Home);
                    break;
                default:
                    super.onBackPressed();
                    break;
            }
        }
    }


    private void exitOnDoubleBack() {
        if (backToast == null) {
            backToast = Toast.makeText(this, getString(R.string.back_pressed), Toast.LENGTH_SHORT);
        }
        // Example: first press shows the toast; a second press within the short toast time finds
        // it shown and finishes; a press after it has hidden just shows it again.
        if (backToast.getView().isShown()) {
            finish();
        } else {
            backToast.show();
        }
    }

    private void showPage(Constants.Page page) {
        // Only Home and AboutUs set a fragment and title, and both update currentPage; each call
        // builds a new fragment instance.
        BaseFragment frag = null;
        String title = "";
        switch (page) {

            case Home:
                currentPage = page;
                title = getString(R.string.home);
                frag = HomeFragment.newInstance();
                break;
            case AboutUs:
                currentPage = page;
                title = getString(R.string.about_us);
                frag = AboutFragment.newInstance();
                break;
        }

        showFragment(frag, title);
    }

    private void showFragment(Fragment fragment, String title) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // replace drops whatever fragment is in container_body and tags the new one with its
        // simple class name; commit only schedules the change, while the title below changes at
        // once.
        ft.replace(R.id.container_body, fragment, fragment.getClass().getSimpleName()).commit();
        getSupportActionBar().setTitle(title);
    }

    public void fetchRemoteConfig() {
        remoteConfig = FirebaseHelper.getInstance().getRemoteConfig();
        long cacheExpiration = 3600; // 1 hour in seconds.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;// If your app is using developer mode, cacheExpiration is set to 0, so each fetch will retrieve values from the service.
        }

        // The listener is tied to this activity, so the Tasks API drops it when the activity stops
        // and a late result does not reach a stopped screen.
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // On a failed fetch nothing is stored and no dialog is shown.
                        if (task.isSuccessful()) {
                            // activateFetched makes the fetched values the ones getBoolean and
                            // getString read; without it the reads below would see the previous
                            // values.
                            remoteConfig.activateFetched();
                            forceUpdate = remoteConfig.getBoolean("is_force_update");
                            latestVersion = Integer.parseInt(remoteConfig.getString("current_version"));
                            checkAppVersion();
                        }
                    }
                });
    }


    private void checkAppVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Example: installed versionCode 10 and latestVersion 12 prompts, forced if
            // is_force_update is true; 12 or above shows nothing.
            if (packageInfo.versionCode < latestVersion) {
                if (forceUpdate)
                    showForcedUpdateDialog();
                else
                    showUpdateDialog();
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }


    }

    private void showUpdateDialog() {
        // Clears a dialog already on screen so a repeat fetch result does not stack a second one.
        dismissUpdateDialog();
        updateDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.new_update))
                .setMessage(getString(R.string.update_msg))
                .setPositiveButton(getString(R.string.update), updateClickListener)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        dismissOnBackKey(dialog, keyCode);
                        return true;
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                })
                .setIcon(R.mipmap.ic_launcher).show();
    }

    /**
     * Positive button of the dismissable update dialog; it hands the user to presenter.rateApp,
     * and the dialog closes on the click as usual for an AlertDialog button.
     */
    private DialogInterface.OnClickListener updateClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {


            presenter.rateApp();

        }
    };
    private void dismissOnBackKey(DialogInterface dialog, int keyCode) {
        // Runs for each key event the dialog gets, so Back dismisses it on the first event it
        // sees.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
    }

    private void showForcedUpdateDialog() {
        dismissUpdateDialog();
        // Not cancelable and with a null positive listener, so Back and outside taps cannot close
        // it.
        updateDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.new_update))
                .setMessage(getString(R.string.update_msg))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.update), null)
                .setIcon(R.mipmap.ic_launcher)
                .create();

        updateDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Buttons exist only once the dialog is shown, hence onShow; setting the button's
                // own click listener replaces the one that would dismiss, so Update opens the
                // rating flow and the dialog stays up.
                updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.rateApp();

                    }
                });
            }
        });
        updateDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity's window goes away, so the dialog does not
        // outlive it.
        dismissUpdateDialog();
        super.onDestroy();
    }

    private void dismissUpdateDialog() {
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

}
