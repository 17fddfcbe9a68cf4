/*
 * Stand-in for the MaterialCab library (not served in its Java form): a contextual bar that takes
 * the place of the ViewStub with the given id, as a Toolbar holding the menu and a close icon.
 */
package com.afollestad.materialcab;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

public class MaterialCab {
    private final AppCompatActivity activity;
    private final int attachToId;
    private int menuRes;
    private int closeDrawableRes;
    private int backgroundColor;
    private Toolbar toolbar;
    private Callback callback;
    private boolean active;

    public MaterialCab(AppCompatActivity activity, int attachToId) {
        this.activity = activity;
        this.attachToId = attachToId;
    }

    /**
     * The value onCabFinished returns is ignored here, so the bar always hides. In MaterialCab, a
     * false return keeps the bar from being destroyed.
     */
    public MaterialCab setMenu(int menuRes) {
        this.menuRes = menuRes;
        return this;
    }

    public MaterialCab setCloseDrawableRes(int closeDrawableRes) {
        this.closeDrawableRes = closeDrawableRes;
        return this;
    }

    public MaterialCab setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public MaterialCab start(Callback callback) {
        this.callback = callback;
        View view = activity.findViewById(attachToId);
        if (view instanceof ViewStub) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            parent.removeViewInLayout(view);
            Toolbar bar = new Toolbar(new ContextThemeWrapper(activity, androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark_ActionBar));
            bar.setId(attachToId);
            parent.addView(bar, index, view.getLayoutParams());
            view = bar;
        }
        toolbar = (Toolbar) view;
        toolbar.getMenu().clear();
        toolbar.inflateMenu(menuRes);
        toolbar.setNavigationIcon(closeDrawableRes);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setOnMenuItemClickListener(callback::onCabItemClicked);
        toolbar.setBackgroundColor(backgroundColor);
        toolbar.setVisibility(View.VISIBLE);
        active = callback.onCabCreated(this, toolbar.getMenu());
        if (!active) finish();
        return this;
    }

    public boolean isActive() {
        return active;
    }

    public void finish() {
        if (toolbar != null) toolbar.setVisibility(View.GONE);
        active = false;
        if (callback != null) callback.onCabFinished(this);
    }

    public interface Callback {
        boolean onCabCreated(MaterialCab cab, Menu menu);

        boolean onCabItemClicked(MenuItem item);

        boolean onCabFinished(MaterialCab cab);
    }
}
