/*
 * Gives typed access to the views of the scroll_recycler_search layout: its root LinearLayout, a
 * FrameLayout, a rounded image and a text view. Every static inflate or bind path ends in the
 * constructor, which fills a four-slot array through mapBindings and copies each slot into a
 * field. A dirty-flag long, read and written under this object's lock, records whether a rebind is
 * pending.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings("unchecked")
public class ScrollRecyclerSearchBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 go to views found by id. Slot 0 is the root, which mapBindings finds by its
    // layout tag, so the array needs four entries.
    sViewsWithIds.put(R.id.frametop, 1);
    sViewsWithIds.put(R.id.image_bg, 2);
    sViewsWithIds.put(R.id.textoncard, 3);
  }
  // views
  @NonNull
  public final LinearLayout categoryAll;
  @NonNull
  public final FrameLayout frametop;
  @NonNull
  public final RoundedImageView imageBg;
  @NonNull
  public final TextView textoncard;

  /**
   * All bits are set at first, so hasPendingBindings is true from construction. invalidateAll
   * narrows this to bit 0.
   */
  private long mDirtyFlags = -1L;

  public ScrollRecyclerSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.categoryAll = (LinearLayout) bindings[0];
    // Drops the layout tag once mapBindings has used it; setRootTag then ties this binding to the
    // root view.
    this.categoryAll.setTag(null);
    this.frametop = (FrameLayout) bindings[1];
    this.imageBg = (RoundedImageView) bindings[2];
    this.textoncard = (TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for later, so the flag stays set until that pass runs.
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
      // Clearing under the lock makes hasPendingBindings false. The layout has no variables, so
      // nothing else is written to the views.
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ScrollRecyclerSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ScrollRecyclerSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ScrollRecyclerSearchBinding)DataBindingUtil.<ScrollRecyclerSearchBinding>inflate(inflater, R.layout.scroll_recycler_search, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ScrollRecyclerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ScrollRecyclerSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent for the root's layout params, then goes through bind so
    // the tag check still applies.
    return bind(inflater.inflate(R.layout.scroll_recycler_search, null, false), bindingComponent);
  }
  @NonNull
  public static ScrollRecyclerSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ScrollRecyclerSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A null tag, or one from another layout, fails this test, so bind throws rather than casting
    // views from the wrong layout.
    if (!"layout/scroll_recycler_search_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ScrollRecyclerSearchBinding(bindingComponent, view);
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
