package android.databinding;

import android.view.View;

/**
 * Stand-in for the data binding runtime's DataBinderMapper (Android plugin 3.1): the table from
 * layout ids and root tags to binding classes that the app's DataBinderMapperImpl fills in.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
