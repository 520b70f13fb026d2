package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates: the app module's mapper and, through its
 * dependencies, those of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obreno.obreno.DataBinderMapperImpl());
  }
}
