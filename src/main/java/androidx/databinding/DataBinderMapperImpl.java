/*
 * The constructor adds the returntool package's mapper to this merged mapper, so layout lookups
 * through DataBindingUtil reach that package's bindings.
 */
package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil loads by this name (the data-binding compiler writes it in
 * the app module): it hands each layout to the mapper of the package that holds its binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.soldavex.returntool.DataBinderMapperImpl());
  }
}
