package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.xiaomi.fitness.ui.DataBinderMapperImpl());
    addMapper(new com.mi.earphone.settings.DataBinderMapperImpl());
    addMapper(new com.mi.earphone.device.manager.DataBinderMapperImpl());
  }
}
