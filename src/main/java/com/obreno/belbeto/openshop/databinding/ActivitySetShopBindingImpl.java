/*
 * Supplies the concrete set-shop binding by mapping the inflated view tree into a 13-slot array
 * and passing each slot to the parent constructor as a typed view. Two static tables decide the
 * slots: the included title bar takes slot 1 under the root at slot 0, and the eleven views with
 * ids take slots 2 through 12. A dirty-flag field records pending work. Because the layout
 * declares no variables, rebinding only clears the flags and forwards execution to the nested
 * title bar binding. Invalidating, pending checks and the lifecycle owner are all passed on to
 * that nested binding.
 */
package com.obreno.belbeto.openshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obreno.belbeto.openshop.BR;
import com.obreno.belbeto.openshop.R;

public class ActivitySetShopBindingImpl extends ActivitySetShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count 13 must equal the slot count given to mapBindings, since both describe the
        // same bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root at slot 0 includes common_title_bar, whose binding is stored at slot 1 of the
        // array.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {com.obreno.common_res.R.layout.common_title_bar});
        // Each id is given a fixed array index, and the private constructor reads the views back
        // by these same indexes. Changing a number here without changing the matching cast breaks
        // the mapping, for example tv_shop_type is read from bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_shop_type, 2);
        sViewsWithIds.put(R.id.uset_head_cardView, 3);
        sViewsWithIds.put(R.id.user_head_iv, 4);
        sViewsWithIds.put(R.id.et_shop_name, 5);
        sViewsWithIds.put(R.id.et_shop_desc, 6);
        sViewsWithIds.put(R.id.rl_city, 7);
        sViewsWithIds.put(R.id.label_city, 8);
        sViewsWithIds.put(R.id.iv1, 9);
        sViewsWithIds.put(R.id.tv_shop_city, 10);
        sViewsWithIds.put(R.id.et_shop_address, 11);
        sViewsWithIds.put(R.id.btn_next, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySetShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 13-entry array, using the two
        // static tables to place each view and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySetShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable field 0 for titleLayout, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.obreno.common_res.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        // Slot 0 is the root RelativeLayout. Its tag is cleared, and the root tag is then set so
        // later bind calls on this view can find this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by invalidating everything, which schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2L stands for a full rebind. Assigning it, not OR-ing it, replaces any
                // earlier flag.
                mDirtyFlags = 0x2L;
        }
        // The nested title bar is invalidated as well, so a full rebind covers both bindings.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding has any dirty flag or the nested title bar
            // still has its own pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is passed to the nested binding, so both observe with the same
        // owner.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only local field, the title bar binding; any other id makes no change and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.obreno.common_res.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.obreno.common_res.databinding.CommonTitleBarBinding TitleLayout, int fieldId) {
        // Only a change reported as BR._all sets flag 0x1L and returns true. Any other field id
        // from the title bar returns false and leaves the flags as they were.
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
            // The flags are cleared under the lock before the work runs, so a change that arrives
            // during execution sets a fresh flag and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
