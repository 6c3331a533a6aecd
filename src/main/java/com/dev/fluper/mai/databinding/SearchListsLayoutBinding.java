/*
 * Binds the search_lists_layout layout, a RelativeLayout root holding a RecyclerView, to two
 * public fields. Each inflate overload either calls DataBindingUtil with the layout id, or
 * inflates detached and hands the view to bind, which checks its tag before constructing. The
 * constructor maps the views into a two-slot array, then marks the binding dirty so a rebind is
 * queued.
 */
package com.dev.fluper.mai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dev.fluper.mai.R;

@SuppressWarnings("unchecked")
public class SearchListsLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView is found by id, at slot 1. The root takes slot 0, which is why
    // mapBindings is asked for 2 slots.
    sViewsWithIds.put(R.id.rv_nested_search, 1);
  }
  // views
  @NonNull
  public final RelativeLayout relativeLayout;
  @NonNull
  public final RecyclerView rvNestedSearch;

  /**
   * Nonzero means a rebind is pending. It is set and read only inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public SearchListsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.relativeLayout = (RelativeLayout) bindings[0];
    // The root's layout tag has served its purpose once mapBindings returns, so it is cleared
    // here.
    this.relativeLayout.setTag(null);
    this.rvNestedSearch = (RecyclerView) bindings[1];
    setRootTag(root);
    // Sets the flag to 1 and queues a rebind, leaving hasPendingBindings true until
    // executeBindings runs.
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
      // Copy and clear happen under one lock, so an invalidateAll that lands after this point
      // leaves the flag set for the next pass.
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static SearchListsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SearchListsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (SearchListsLayoutBinding)DataBindingUtil.<SearchListsLayoutBinding>inflate(inflater, R.layout.search_lists_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static SearchListsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SearchListsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null parent means no layout params are generated for the root; bind then validates the
    // tag.
    return bind(inflater.inflate(R.layout.search_lists_layout, null, false), bindingComponent);
  }
  @NonNull
  public static SearchListsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SearchListsLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/search_lists_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SearchListsLayoutBinding(bindingComponent, view);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

}
