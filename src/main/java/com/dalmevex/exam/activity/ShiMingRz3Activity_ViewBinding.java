/*
 * Connects ShiMingRz3Activity's fields to the views in a given view tree and sends their clicks to
 * its handler methods. The constructor looks up each required view by id and assigns it to the
 * target's field. It keeps each clickable view in a field of its own, so unbind can detach its
 * listener later. Every click listener is a DebouncingOnClickListener that calls one handler on
 * the target. unbind nulls the target's view fields and removes the listeners; it must be called
 * with all five clickable views still held.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShiMingRz3Activity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null in unbind, which is what makes a
     * second unbind return early.
     */
    private ShiMingRz3Activity target;

    /**
     * These references exist only so unbind can remove the listeners set in the constructor.
     */
    private View licenseView;
    private View applicationView;
    private View hospitalView;
    private View submitView;
    private View backView;

    @UiThread
    public ShiMingRz3Activity_ViewBinding(ShiMingRz3Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted text names the field for that error.
        target.ev_hospital = Utils.findRequiredViewAsType(source, R.id.ev_hospital, "field 'ev_hospital'", TextView.class);
        target.ev_position = Utils.findRequiredViewAsType(source, R.id.ev_position, "field 'ev_position'", EditText.class);
        target.ev_hospitalLevel = Utils.findRequiredViewAsType(source, R.id.ev_hospitalLevel, "field 'ev_hospitalLevel'", EditText.class);
        target.ev_officePhone = Utils.findRequiredViewAsType(source, R.id.ev_officePhone, "field 'ev_officePhone'", EditText.class);
        // A single lookup serves both the iv_license field and the onLicClick handler.
        View viewlicensePhotoSelector = Utils.findRequiredView(source, R.id.iv_license, "field 'iv_license' and method 'onLicClick'");
        target.iv_license = Utils.castView(viewlicensePhotoSelector, R.id.iv_license, "field 'iv_license'", ImageView.class);
        licenseView = viewlicensePhotoSelector;
        viewlicensePhotoSelector.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLicClick(v);
            }
        });
        View viewapplicationPhotoSelector = Utils.findRequiredView(source, R.id.iv_applicationUrl, "field 'iv_applicationUrl' and method 'onPraClick'");
        target.iv_applicationUrl = Utils.castView(viewapplicationPhotoSelector, R.id.iv_applicationUrl, "field 'iv_applicationUrl'", ImageView.class);
        applicationView = viewapplicationPhotoSelector;
        applicationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPraClick(v);
            }
        });
        target.lv_zhengshu = Utils.findRequiredViewAsType(source, R.id.lv_zhengshu, "field 'lv_zhengshu'", LinearLayout.class);
        target.licenseWrap = Utils.findRequiredViewAsType(source, R.id.license_wrap, "field 'licenseWrap'", LinearLayout.class);
        View viewhospitalSelector = Utils.findRequiredView(source, R.id.chooseHos, "field 'chooseHos' and method 'onHospitalClick'");
        target.chooseHos = Utils.castView(viewhospitalSelector, R.id.chooseHos, "field 'chooseHos'", LinearLayout.class);
        hospitalView = viewhospitalSelector;
        hospitalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHospitalClick(v);
            }
        });

        // Submit and back are bound only to handlers and have no field on the activity.
        submitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick(v);
            }
        });
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        // The views are released and target is cleared, so a repeated call stops at the check
        // above.
        target.ev_hospital = null;
        target.ev_position = null;
        target.ev_hospitalLevel = null;
        target.ev_officePhone = null;
        target.iv_license = null;
        target.iv_applicationUrl = null;
        target.lv_zhengshu = null;
        target.licenseWrap = null;
        target.chooseHos = null;
        target = null;
        // Removing the listeners drops the anonymous classes' hold on the old target, since they
        // call methods on it.
        licenseView.setOnClickListener(null);
        licenseView = null;
        applicationView.setOnClickListener(null);
        applicationView = null;
        hospitalView.setOnClickListener(null);
        hospitalView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
