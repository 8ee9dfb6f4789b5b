/*
 * Hosts the three main tabs in one container and switches between them by hiding and showing,
 * never replacing. onCreate reuses fragments the manager restored under the tags "home",
 * "category" and "library", or else makes new ones. Only on a first start does it add home. Bottom
 * navigation and the toolbar menu route into showFragment, the search screen or the bottom sheet.
 * The static categories and languages lists and the sortIndex accessors are state that other
 * screens read and write through this activity.
 */
package com.hi.statuscreations.category;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.hi.statuscreations.R;
import com.hi.statuscreations.search.TrendSearchActivity;

import java.util.ArrayList;

import unnamed.BottomSheet;
import unnamed.CategoryResponse;
import unnamed.HostActivity;
import unnamed.MainActivityMenuListener;
import unnamed.pO;

/**
 * Main screen: Home, Category and Library fragments switched from the bottom navigation, a search
 * item and an overflow that opens the bottom-sheet menu.
 */
public class MainActivity extends HostActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    // Filled by CategoryFragment.showCategories and shown by its adapters.
    public static ArrayList<CategoryResponse.Category> categories = new ArrayList<>();
    /**
     * Static, so the lists outlive any one activity instance and are shared by every MainActivity.
     */
    public static ArrayList<CategoryResponse.Language> languages = new ArrayList<>();
    /**
     * Set and read outside this class; nothing here uses it.
     */
    public int sortPreference;
    // Index the sort dialog opens on.
    public int sortIndex;
    /**
     * These fields are reassigned on every onCreate, so after a recreation they point at the
     * restored instances rather than new ones.
     */
    public HomeFragment homeFragment;
    public CategoryFragment categoryFragment;
    public LibraryFragment libraryFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // After a recreation the manager already holds the fragments under their tags.
        homeFragment = (HomeFragment) findFragment("home", new HomeFragment());
        categoryFragment = (CategoryFragment) findFragment("category", new CategoryFragment());
        libraryFragment = (LibraryFragment) findFragment("library", new LibraryFragment());
        // After a recreation the manager has already re-added the fragments with their hidden or
        // shown state. Adding home again here would stack a second copy in the container.
        if (savedInstanceState == null)
            showFragment(homeFragment, "home");
        ((BottomNavigationView) findViewById(R.id.aMain_bnvNavigation)).setOnNavigationItemSelectedListener(this);
    }

    /**
     * Returns the restored fragment for the tag when one exists, or else fresh. The result is only
     * added to the manager when showFragment is called with it.
     */
    public Fragment findFragment(String tag, Fragment fresh) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null ? fragment : fresh;
    }

    /**
     * Shows the fragment, adding it on first use, and hides the others so each keeps its state.
     */
    public void showFragment(Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hides every fragment the manager holds except the target, including any the manager
        // added itself.
        for (Fragment added : manager.getFragments()) {
            if (added != fragment)
                transaction.hide(added);
        }
        // Fragments are added with their tag the first time, which is what lets findFragment find
        // them after a recreation; from then on they are only shown.
        if (fragment.isAdded())
            transaction.show(fragment);
        else
            transaction.add(R.id.aMain_flContainer, fragment, tag);
        // commit is asynchronous, and it throws IllegalStateException if called after the activity
        // saved its state.
        transaction.commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_category:
                showFragment(categoryFragment, "category");
                break;
            case R.id.nav_library:
                showFragment(libraryFragment, "library");
                break;
            // Any id other than category or library, including the home item, falls back to the
            // home tab.
            default:
                showFragment(homeFragment, "home");
        }
        // Returning true marks the tapped item as selected in the navigation bar.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.main_search:
                openActivity(TrendSearchActivity.class);
                return true;
            case R.id.main_more:
                showBottomSheet();
                return true;
        }
        // Ids not handled here, such as the toolbar's home button, go to HostActivity and the
        // framework.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the bottom-sheet menu; item ids are the ones MainActivityMenuListener switches on.
     */
    public void showBottomSheet() {
        // Each item's id equals its order, 1 to 6; the menu listener tells the items apart by
        // these ids.
        pO menu = new pO(this);
        menu.add(0, 1, 1, "Sort videos").setIcon(R.drawable.ic_filter_sheet);
        menu.add(0, 2, 2, "Request a video");
        menu.add(0, 3, 3, "Rate the app");
        menu.add(0, 4, 4, "Share the app");
        menu.add(0, 5, 5, getString(R.string.privacy_policy)).setIcon(R.drawable.ic_privacy_policy_sheet);
        menu.add(0, 6, 6, getString(R.string.more_app));
        new BottomSheet.Builder(this).a(menu).a(new MainActivityMenuListener(this)).b();
    }

    /**
     * Static accessors taking the activity as an argument, used from outside the class to read and
     * write sortIndex.
     */
    public static void setSortIndex(MainActivity activity, int index) {
        activity.sortIndex = index;
    }

    public static int getSortIndex(MainActivity activity) {
        return activity.sortIndex;
    }

    /**
     * Rates the app on its store page.
     */
    public static void handleMenuOption(MainActivity activity) {
        activity.openStorePage();
    }
}
