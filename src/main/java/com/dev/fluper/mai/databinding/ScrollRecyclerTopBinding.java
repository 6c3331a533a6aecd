/*
 * Holds typed references to the views of the scroll_recycler_top layout, keeping its root
 * LinearLayout private and exposing a FrameLayout, a rounded image and a text view. Inflation
 * either goes through DataBindingUtil with the layout id, or inflates the layout detached and
 * passes it to bind. Both paths reach the constructor, which maps the views into four slots. The
 * layout declares no variables, so the only state is a pending-rebind flag guarded by the object's
 * lock.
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
public class ScrollRecyclerTopBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frametop, 1);
    sViewsWithIds.put(R.id.image_bg, 2);
    // The numbers are slot indexes, not view ids. The constructor reads bindings[1] to bindings[3]
    // by these same numbers, so the two must change together.
    sViewsWithIds.put(R.id.tv_on_card, 3);
  }
  // views
  @NonNull
  public final FrameLayout frametop;
  @NonNull
  public final RoundedImageView imageBg;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final TextView tvOnCard;

  /**
   * -1L marks every bit dirty; any nonzero value makes hasPendingBindings return true.
   */
  private long mDirtyFlags = -1L;

  public ScrollRecyclerTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.frametop = (FrameLayout) bindings[1];
    this.imageBg = (RoundedImageView) bindings[2];
    // Slot 0 always holds the root. Its field is private, so callers reach the root through
    // getRoot instead.
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag used by mapBindings before setRootTag claims the root view.
    this.rootLayout.setTag(null);
    this.tvOnCard = (TextView) bindings[3];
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
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ScrollRecyclerTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ScrollRecyclerTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil picks the binding class registered for
    // R.layout.scroll_recycler_top.
    return (ScrollRecyclerTopBinding)DataBindingUtil.<ScrollRecyclerTopBinding>inflate(inflater, R.layout.scroll_recycler_top, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ScrollRecyclerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ScrollRecyclerTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.scroll_recycler_top, null, false), bindingComponent);
  }
  @NonNull
  public static ScrollRecyclerTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ScrollRecyclerTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag differs from this layout's marker, including a null tag, with a
    // RuntimeException naming the tag found.
    if (!"layout/scroll_recycler_top_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ScrollRecyclerTopBinding(bindingComponent, view);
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
