package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's mapper, which brings in the modules' mappers it lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.project.sybelix.DataBinderMapperImpl());
  }
}
