package androidx.databinding;

/**
 * The entry mapper that DataBindingUtil loads, which the data-binding compiler generates per app:
 * it hands every layout lookup to the app's own com.zennedex.egloo.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zennedex.egloo.DataBinderMapperImpl());
  }
}
