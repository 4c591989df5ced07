/*
 * Hosts a subclass's screen inside a data-bound layout whose toolbar serves as the action bar,
 * with a centred title, an optional subtitle, back navigation and an optional right-side text or
 * icon item. onCreate inflates the binding and then runs initToolBar, so the view methods need
 * onCreate to have run first. The right-side setters store a flag and a value in fields and call
 * invalidateOptionsMenu, and onPrepareOptionsMenu then applies visibility, title and icon from
 * those fields.
 */
package com.base.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.base.util.statusbar.StatusBarUtil;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityBaseToolbarBinding;

public class ToolbarBaseActivity extends BaseActivity {

    protected ActivityBaseToolbarBinding toolbarBinding;

    /**
     * These fields are read by onPrepareOptionsMenu. Only the setHeaderRight methods set them, and
     * they only set the flags to true.
     */
    boolean isShowRightText = false;
    String rightText;
    boolean isShowRightIcon = false;
    int rightIcon;

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding replaces the whole window content. Subclasses should add their UI through
        // setCenterView, because a later setContentView would drop the toolbar layout.
        toolbarBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_toolbar);
        StatusBarUtil.setLightMode(this);
        initToolBar();

    }

    public void setCenterView(View view, String title) {
        // Clearing first means repeated calls swap the content instead of stacking views in the
        // container.
        toolbarBinding.content.removeAllViews();
        toolbarBinding.tvTitle.setText(title);
        toolbarBinding.content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setCenterView(View view) {
        toolbarBinding.content.removeAllViews();
        toolbarBinding.content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderTitle(String title) {
        toolbarBinding.tvTitle.setText(title);
    }

    public void setSubheadTitle(String title) {
        // A null or empty title leaves the subtitle as it was, which is GONE unless an earlier
        // call showed it.
        if (!TextUtils.isEmpty(title)) {
            toolbarBinding.tvSubhead.setText(title);
            toolbarBinding.tvSubhead.setVisibility(View.VISIBLE);
        }
    }

    private void initToolBar() {

        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbarBinding.toolbar);
        // setSupportActionBar has just run, so getSupportActionBar is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is suppressed so that only tvTitle shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarBinding.toolbar.setTitle("");

        setHeaderLeftImage(com.zhihu.matisse.R.drawable.icon_back);
        toolbarBinding.toolbar.inflateMenu(R.menu.toolbar_menu);
        toolbarBinding.tvSubhead.setVisibility(View.GONE);
    }

    public void hideToolbar() {
        toolbarBinding.toolbar.setVisibility(View.GONE);
    }

    public void showCloseIcon(boolean isShow) {
        toolbarBinding.imgCancel.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The click listener is attached even when the icon is hidden; a GONE view cannot be
        // clicked.
        toolbarBinding.imgCancel.setOnClickListener(v -> {
            finish();
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menuText and menuIcon items come from toolbar_menu, which onCreateOptionsMenu
        // inflates into this menu. Returning true keeps the menu displayed.
        if (isShowRightText) {
            menu.findItem(R.id.menuText).setVisible(true);
            menu.findItem(R.id.menuText).setTitle(rightText);
        } else {
            menu.findItem(R.id.menuText).setVisible(false);
        }
        if (isShowRightIcon) {
            menu.findItem(R.id.menuIcon).setVisible(true);
            // rightIcon is a drawable resource id, passed to ResourcesCompat with no theme.
            menu.findItem(R.id.menuIcon).setIcon(ResourcesCompat.getDrawable(getResources(), rightIcon, null));
        } else {
            menu.findItem(R.id.menuIcon).setVisible(false);
        }
        return true;
    }

    protected void setHeaderLeftImage(int resId) {
        toolbarBinding.toolbar.setNavigationIcon(resId);
        toolbarBinding.toolbar.setNavigationOnClickListener(v -> {
            // If onBackPressed throws, the activity is finished instead.
            try {
                onBackPressed();
            } catch (Exception e) {
                finish();
            }
        });

    }

    protected void setHeaderLeftClick(View.OnClickListener listener) {
        // The listener is replaced only while a navigation icon exists. initToolBar sets one, so
        // by default the call takes effect.
        if (toolbarBinding.toolbar.getNavigationIcon() != null) {
            toolbarBinding.toolbar.setNavigationOnClickListener(listener);
        }
    }

    protected void setHeaderRightText(int textId, MenuItem.OnMenuItemClickListener listener) {
        isShowRightText = true;
        rightText = getString(textId);
        toolbarBinding.toolbar.inflateMenu(R.menu.toolbar_menu);
        MenuItem item = toolbarBinding.toolbar.getMenu().findItem(R.id.menuText);
        item.setOnMenuItemClickListener(listener);
        // This toolbar-level listener ignores which item was clicked (item1) and forwards the
        // menuText item to the caller's listener. A later setHeaderRight call replaces it, so only
        // the newest right-side listener receives toolbar clicks.
        toolbarBinding.toolbar.setOnMenuItemClickListener(item1 -> {
            listener.onMenuItemClick(item);
            return false;
        });
        toolbarBinding.toolbar.getMenu().findItem(R.id.menuIcon).setVisible(false);
        // This makes onPrepareOptionsMenu run again, showing rightText on the menuText item.
        invalidateOptionsMenu();
    }

    /**
     * Same as the resource-id overload, but it takes the text directly, with no getString lookup.
     */
    protected void setHeaderRightText(String rightText, MenuItem.OnMenuItemClickListener listener) {
        isShowRightText = true;
        this.rightText = rightText;
        toolbarBinding.toolbar.inflateMenu(R.menu.toolbar_menu);
        MenuItem item = toolbarBinding.toolbar.getMenu().findItem(R.id.menuText);
        item.setOnMenuItemClickListener(listener);
        toolbarBinding.toolbar.setOnMenuItemClickListener(item1 -> {
            listener.onMenuItemClick(item);
            return false;
        });
        toolbarBinding.toolbar.getMenu().findItem(R.id.menuIcon).setVisible(false);
        invalidateOptionsMenu();
    }

    /**
     * Mirrors setHeaderRightText for the icon item; onPrepareOptionsMenu resolves resId to a
     * drawable.
     */
    protected void setHeaderRightIcon(int resId, MenuItem.OnMenuItemClickListener listener) {
        isShowRightIcon = true;
        rightIcon = resId;
        toolbarBinding.toolbar.inflateMenu(R.menu.toolbar_menu);
        MenuItem item = toolbarBinding.toolbar.getMenu().findItem(R.id.menuIcon);
        item.setOnMenuItemClickListener(listener);
        toolbarBinding.toolbar.setOnMenuItemClickListener(item1 -> {
            listener.onMenuItemClick(item);
            return false;
        });
        toolbarBinding.toolbar.getMenu().findItem(R.id.menuText).setVisible(false);
        invalidateOptionsMenu();
    }
}
