/*
 * Wraps the see_more_dialog_layout layout, exposing three TextViews under a private LinearLayout
 * root. Any inflate or bind call reaches the constructor, which maps the views into four slots by
 * the ids below and then invalidates the binding. hasPendingBindings reports on a long dirty flag
 * that is accessed only under this object's lock.
 */
package com.dev.fluper.mai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;

@SuppressWarnings("unchecked")
public class SeeMoreDialogLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTv, 1);
    sViewsWithIds.put(R.id.closeTv, 2);
    // The constructor reads slot numbers 1 to 3 back as bindings[1] to bindings[3]; slot 0 is the
    // root.
    sViewsWithIds.put(R.id.desTv, 3);
  }
  // views
  @NonNull
  public final TextView closeTv;
  @NonNull
  public final TextView desTv;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final TextView titleTv;

  /**
   * -1L at construction. invalidateAll rewrites it to 1, and executeBindings rewrites it to 0.
   */
  private long mDirtyFlags = -1L;

  public SeeMoreDialogLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    // Assignment order is by field name. What matters is that each index matches the slot mapped
    // for that id.
    this.closeTv = (TextView) bindings[2];
    this.desTv = (TextView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag consumed by mapBindings, before setRootTag attaches this binding.
    this.rootLayout.setTag(null);
    this.titleTv = (TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Once zeroed, hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static SeeMoreDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SeeMoreDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil chooses the binding for this layout id, which makes the cast to this class
    // hold.
    return (SeeMoreDialogLayoutBinding)DataBindingUtil.<SeeMoreDialogLayoutBinding>inflate(inflater, R.layout.see_more_dialog_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static SeeMoreDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SeeMoreDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.see_more_dialog_layout, null, false), bindingComponent);
  }
  @NonNull
  public static SeeMoreDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SeeMoreDialogLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view tagged with this layout's marker passes. A null tag fails equals and throws.
    if (!"layout/see_more_dialog_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SeeMoreDialogLayoutBinding(bindingComponent, view);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so a field change is never reported as needing a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

}
