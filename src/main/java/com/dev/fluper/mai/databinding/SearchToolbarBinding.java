/*
 * Exposes the views of the search_toolbar layout as typed fields: two ImageViews, a TextView, an
 * inner RelativeLayout and an EditText, under a private RelativeLayout root. The static inflate
 * and bind methods converge on the constructor, which has mapBindings fill six slots from the id
 * map and copies them into fields. No variables are bound, so executeBindings only clears the
 * dirty flag that invalidateAll sets.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;

@SuppressWarnings("unchecked")
public class SearchToolbarBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.txt_near, 2);
    sViewsWithIds.put(R.id.serch_panel, 3);
    sViewsWithIds.put(R.id.et_search, 4);
    // Five ids fill slots 1 to 5. With the root at slot 0 that makes six, the count passed to
    // mapBindings.
    sViewsWithIds.put(R.id.cross, 5);
  }
  // views
  @NonNull
  public final ImageView cross;
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final RelativeLayout serchPanel;
  @NonNull
  public final TextView txtNear;

  /**
   * Guarded by this. It starts at -1L so a fresh binding reports pending work.
   */
  private long mDirtyFlags = -1L;

  public SearchToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    // Fields are assigned in name order, not slot order. Each index must match the number put in
    // sViewsWithIds for that view's id; for example, cross is slot 5.
    this.cross = (ImageView) bindings[5];
    this.etSearch = (EditText) bindings[4];
    this.ivBack = (ImageView) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Removes the layout tag now that mapBindings no longer needs it.
    this.rootLayout.setTag(null);
    this.serchPanel = (RelativeLayout) bindings[3];
    this.txtNear = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;
    }
    // Queues a rebind rather than running executeBindings on this thread.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              // Any set bit counts. Once executeBindings zeroes the flags, this returns false.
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
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (SearchToolbarBinding)DataBindingUtil.<SearchToolbarBinding>inflate(inflater, R.layout.search_toolbar, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and routes through bind, so a layout whose root lacks the expected
    // tag throws.
    return bind(inflater.inflate(R.layout.search_toolbar, null, false), bindingComponent);
  }
  @NonNull
  public static SearchToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SearchToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag must equal this layout's marker exactly; a null or foreign tag throws a
    // RuntimeException.
    if (!"layout/search_toolbar_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SearchToolbarBinding(bindingComponent, view);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

}
