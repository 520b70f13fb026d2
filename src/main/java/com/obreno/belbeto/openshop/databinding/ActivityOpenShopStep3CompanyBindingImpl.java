/*
 * Binds the company version of the third open-shop step. It finds the layout's views, hands them
 * to the base binding's fields and keeps the included title bar in step with this binding. The
 * class holds no variables of its own, so its dirty flags only track a full invalidation and
 * changes reported by the title bar. executeBindings just clears the flags and runs the title
 * bar's pending bindings.
 */
package com.obreno.belbeto.openshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obreno.belbeto.openshop.BR;
import com.obreno.belbeto.openshop.R;

public class ActivityOpenShopStep3CompanyBindingImpl extends ActivityOpenShopStep3CompanyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the included title bar, 2 to 20 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Index 1 of the bindings array is filled with the common_title_bar binding included under
        // the root at index 0, not with a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {com.obreno.common_res.R.layout.common_title_bar});
        // Maps each R.id to its slot in the bindings array, and mapBindings places each view it
        // finds at that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step_bar, 2);
        sViewsWithIds.put(R.id.bottom_bar, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.et_company_name, 7);
        sViewsWithIds.put(R.id.et_uscc, 8);
        sViewsWithIds.put(R.id.iv_business_license, 9);
        sViewsWithIds.put(R.id.et_business_license_address, 10);
        sViewsWithIds.put(R.id.et_business_license_detail_address, 11);
        sViewsWithIds.put(R.id.iv_opening_permit, 12);
        sViewsWithIds.put(R.id.tv3, 13);
        sViewsWithIds.put(R.id.et_legal_person, 14);
        sViewsWithIds.put(R.id.et_legal_person_id, 15);
        sViewsWithIds.put(R.id.iv_idcard_front, 16);
        sViewsWithIds.put(R.id.iv_idcard_back, 17);
        sViewsWithIds.put(R.id.tv4, 18);
        sViewsWithIds.put(R.id.et_invitation_code, 19);
        sViewsWithIds.put(R.id.progress_tv, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOpenShopStep3CompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 must equal the slot count above, so adding a view with an id means growing this count
        // and the IncludedLayouts size together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityOpenShopStep3CompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving field 0 for titleLayout. The casts pass the
        // slots in the base constructor's parameter order; for example, slot 3, bottom_bar, comes
        // first as a RelativeLayout.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.obreno.common_res.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings and the mapper read before this point;
        // setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 has no variable behind it and stands for a full rebind. The title bar is
                // invalidated too, so both are redrawn together.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title bar also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts and ignores any variable id, since BR defines none beyond _all.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed on so that the title bar's observers follow this screen's
        // lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the title bar, and a BR._all notice from it sets bit 0.
                return onChangeTitleLayout((com.obreno.common_res.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.obreno.common_res.databinding.CommonTitleBarBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the title bar runs, so a change arriving
            // during the run sets a fresh flag instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
