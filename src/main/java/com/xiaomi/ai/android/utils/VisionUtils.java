package com.xiaomi.ai.android.utils;

import com.google.protobuf.GeneratedMessageLite;

public final class VisionUtils {
  private VisionUtils() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public enum ImageSource
      implements com.google.protobuf.Internal.EnumLite {
    CAMERA_FOV30(0),
    CAMERA_FOV120(1),
    ;

    public static final int CAMERA_FOV30_VALUE = 0;
    public static final int CAMERA_FOV120_VALUE = 1;


    public final int getNumber() {
      return value;
    }

    @Deprecated
    public static ImageSource valueOf(int value) {
      return forNumber(value);
    }

    public static ImageSource forNumber(int value) {
      switch (value) {
        case 0: return CAMERA_FOV30;
        case 1: return CAMERA_FOV120;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ImageSource>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ImageSource> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ImageSource>() {
            public ImageSource findValueByNumber(int number) {
              return ImageSource.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return ImageSourceVerifier.INSTANCE;
    }

    public static final class ImageSourceVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
          INSTANCE = new ImageSourceVerifier();
      private ImageSourceVerifier() {}
      public boolean isInRange(int number) {
        return ImageSource.forNumber(number) != null;
      }
    };

    private final int value;

    private ImageSource(int value) {
      this.value = value;
    }
  }

  public interface VisionProtoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasVisionType();
    java.lang.String getVisionType();
    com.google.protobuf.ByteString
        getVisionTypeBytes();

    boolean hasData();
    com.google.protobuf.ByteString getData();

    boolean hasIndex();
    int getIndex();

    boolean hasFinish();
    boolean getFinish();

    boolean hasImageInfo();
    ImageInfo getImageInfo();
  }
  public  static final class VisionProto extends
      com.google.protobuf.GeneratedMessageLite<
          VisionProto, VisionProto.Builder> implements
      VisionProtoOrBuilder {
    private VisionProto() {
      visionType_ = "";
      data_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int VISION_TYPE_FIELD_NUMBER = 1;
    private java.lang.String visionType_;
    public boolean hasVisionType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public java.lang.String getVisionType() {
      return visionType_;
    }
    public com.google.protobuf.ByteString
        getVisionTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(visionType_);
    }
    private void setVisionType(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000001;
      visionType_ = value;
    }
    private void setVisionTypeBytes(
        com.google.protobuf.ByteString value) {
      visionType_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }
    private void clearVisionType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      visionType_ = getDefaultInstance().getVisionType();
    }

    public static final int DATA_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString data_;
    public boolean hasData() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public com.google.protobuf.ByteString getData() {
      return data_;
    }
    private void setData(com.google.protobuf.ByteString value) {
      value.getClass();
      bitField0_ |= 0x00000002;
      data_ = value;
    }
    private void clearData() {
      bitField0_ = (bitField0_ & ~0x00000002);
      data_ = getDefaultInstance().getData();
    }

    public static final int INDEX_FIELD_NUMBER = 3;
    private int index_;
    public boolean hasIndex() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public int getIndex() {
      return index_;
    }
    private void setIndex(int value) {
      bitField0_ |= 0x00000004;
      index_ = value;
    }
    private void clearIndex() {
      bitField0_ = (bitField0_ & ~0x00000004);
      index_ = 0;
    }

    public static final int FINISH_FIELD_NUMBER = 4;
    private boolean finish_;
    public boolean hasFinish() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public boolean getFinish() {
      return finish_;
    }
    private void setFinish(boolean value) {
      bitField0_ |= 0x00000008;
      finish_ = value;
    }
    private void clearFinish() {
      bitField0_ = (bitField0_ & ~0x00000008);
      finish_ = false;
    }

    public static final int IMAGE_INFO_FIELD_NUMBER = 5;
    private ImageInfo imageInfo_;
    public boolean hasImageInfo() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    public ImageInfo getImageInfo() {
      return imageInfo_ == null ? ImageInfo.getDefaultInstance() : imageInfo_;
    }
    private void setImageInfo(ImageInfo value) {
      value.getClass();
      imageInfo_ = value;
      bitField0_ |= 0x00000010;
    }
    private void mergeImageInfo(ImageInfo value) {
      value.getClass();
      if (imageInfo_ != null &&
          imageInfo_ != ImageInfo.getDefaultInstance()) {
        imageInfo_ =
          ImageInfo.newBuilder(imageInfo_).mergeFrom(value).buildPartial();
      } else {
        imageInfo_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    private void clearImageInfo() {  imageInfo_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static VisionProto parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static VisionProto parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VisionProto parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static VisionProto parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VisionProto parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static VisionProto parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VisionProto parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static VisionProto parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VisionProto parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static VisionProto parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VisionProto parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static VisionProto parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(VisionProto prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          VisionProto, Builder>
        implements
        VisionProtoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasVisionType() {
        return instance.hasVisionType();
      }
      public java.lang.String getVisionType() {
        return instance.getVisionType();
      }
      public com.google.protobuf.ByteString
          getVisionTypeBytes() {
        return instance.getVisionTypeBytes();
      }
      public Builder setVisionType(
          java.lang.String value) {
        copyOnWrite();
        instance.setVisionType(value);
        return this;
      }
      public Builder setVisionTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVisionTypeBytes(value);
        return this;
      }
      public Builder clearVisionType() {
        copyOnWrite();
        instance.clearVisionType();
        return this;
      }

      public boolean hasData() {
        return instance.hasData();
      }
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      public Builder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      public boolean hasIndex() {
        return instance.hasIndex();
      }
      public int getIndex() {
        return instance.getIndex();
      }
      public Builder setIndex(int value) {
        copyOnWrite();
        instance.setIndex(value);
        return this;
      }
      public Builder clearIndex() {
        copyOnWrite();
        instance.clearIndex();
        return this;
      }

      public boolean hasFinish() {
        return instance.hasFinish();
      }
      public boolean getFinish() {
        return instance.getFinish();
      }
      public Builder setFinish(boolean value) {
        copyOnWrite();
        instance.setFinish(value);
        return this;
      }
      public Builder clearFinish() {
        copyOnWrite();
        instance.clearFinish();
        return this;
      }

      public boolean hasImageInfo() {
        return instance.hasImageInfo();
      }
      public ImageInfo getImageInfo() {
        return instance.getImageInfo();
      }
      public Builder setImageInfo(ImageInfo value) {
        copyOnWrite();
        instance.setImageInfo(value);
        return this;
        }
      public Builder setImageInfo(
          ImageInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setImageInfo(builderForValue.build());
        return this;
      }
      public Builder mergeImageInfo(ImageInfo value) {
        copyOnWrite();
        instance.mergeImageInfo(value);
        return this;
      }
      public Builder clearImageInfo() {  copyOnWrite();
        instance.clearImageInfo();
        return this;
      }
    }
    @SuppressWarnings("unchecked")
    @Override
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new VisionProto();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "visionType_",
              "data_",
              "index_",
              "finish_",
              "imageInfo_",
            };
            // Encoded field layout read by the lite runtime, matching the names above.
            java.lang.String info =
                "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0004\u0001\u1508\u0000" +
                "\u0002\u150a\u0001\u0003\u1504\u0002\u0004\u1507\u0003\u0005\u1009\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<VisionProto> parser = PARSER;
          if (parser == null) {
            synchronized (VisionProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<VisionProto>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return memoizedIsInitialized;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final VisionProto DEFAULT_INSTANCE;
    static {
      VisionProto defaultInstance = new VisionProto();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          VisionProto.class, defaultInstance);
    }

    public static VisionProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<VisionProto> PARSER;

    public static com.google.protobuf.Parser<VisionProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ImageInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasWidth();
    int getWidth();

    boolean hasHeight();
    int getHeight();

    boolean hasFormat();
    java.lang.String getFormat();
    com.google.protobuf.ByteString
        getFormatBytes();

    boolean hasImageSource();
    ImageSource getImageSource();
  }
  public  static final class ImageInfo extends
      com.google.protobuf.GeneratedMessageLite<
          ImageInfo, ImageInfo.Builder> implements
      ImageInfoOrBuilder {
    private ImageInfo() {
      format_ = "";
    }
    private int bitField0_;
    public static final int WIDTH_FIELD_NUMBER = 1;
    private int width_;
    public boolean hasWidth() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public int getWidth() {
      return width_;
    }
    private void setWidth(int value) {
      bitField0_ |= 0x00000001;
      width_ = value;
    }
    private void clearWidth() {
      bitField0_ = (bitField0_ & ~0x00000001);
      width_ = 0;
    }

    public static final int HEIGHT_FIELD_NUMBER = 2;
    private int height_;
    public boolean hasHeight() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public int getHeight() {
      return height_;
    }
    private void setHeight(int value) {
      bitField0_ |= 0x00000002;
      height_ = value;
    }
    private void clearHeight() {
      bitField0_ = (bitField0_ & ~0x00000002);
      height_ = 0;
    }

    public static final int FORMAT_FIELD_NUMBER = 3;
    private java.lang.String format_;
    public boolean hasFormat() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public java.lang.String getFormat() {
      return format_;
    }
    public com.google.protobuf.ByteString
        getFormatBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(format_);
    }
    private void setFormat(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000004;
      format_ = value;
    }
    private void setFormatBytes(
        com.google.protobuf.ByteString value) {
      format_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }
    private void clearFormat() {
      bitField0_ = (bitField0_ & ~0x00000004);
      format_ = getDefaultInstance().getFormat();
    }

    public static final int IMAGE_SOURCE_FIELD_NUMBER = 4;
    private int imageSource_;
    public boolean hasImageSource() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public ImageSource getImageSource() {
      ImageSource result = ImageSource.forNumber(imageSource_);
      return result == null ? ImageSource.CAMERA_FOV30 : result;
    }
    private void setImageSource(ImageSource value) {
      imageSource_ = value.getNumber();
      bitField0_ |= 0x00000008;
    }
    private void clearImageSource() {
      bitField0_ = (bitField0_ & ~0x00000008);
      imageSource_ = 0;
    }

    public static ImageInfo parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ImageInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ImageInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ImageInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ImageInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ImageInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ImageInfo parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ImageInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ImageInfo parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ImageInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ImageInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ImageInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ImageInfo prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ImageInfo, Builder>
        implements
        ImageInfoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasWidth() {
        return instance.hasWidth();
      }
      public int getWidth() {
        return instance.getWidth();
      }
      public Builder setWidth(int value) {
        copyOnWrite();
        instance.setWidth(value);
        return this;
      }
      public Builder clearWidth() {
        copyOnWrite();
        instance.clearWidth();
        return this;
      }

      public boolean hasHeight() {
        return instance.hasHeight();
      }
      public int getHeight() {
        return instance.getHeight();
      }
      public Builder setHeight(int value) {
        copyOnWrite();
        instance.setHeight(value);
        return this;
      }
      public Builder clearHeight() {
        copyOnWrite();
        instance.clearHeight();
        return this;
      }

      public boolean hasFormat() {
        return instance.hasFormat();
      }
      public java.lang.String getFormat() {
        return instance.getFormat();
      }
      public com.google.protobuf.ByteString
          getFormatBytes() {
        return instance.getFormatBytes();
      }
      public Builder setFormat(
          java.lang.String value) {
        copyOnWrite();
        instance.setFormat(value);
        return this;
      }
      public Builder setFormatBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFormatBytes(value);
        return this;
      }
      public Builder clearFormat() {
        copyOnWrite();
        instance.clearFormat();
        return this;
      }

      public boolean hasImageSource() {
        return instance.hasImageSource();
      }
      public ImageSource getImageSource() {
        return instance.getImageSource();
      }
      public Builder setImageSource(ImageSource value) {
        copyOnWrite();
        instance.setImageSource(value);
        return this;
      }
      public Builder clearImageSource() {
        copyOnWrite();
        instance.clearImageSource();
        return this;
      }
    }
    @SuppressWarnings("unchecked")
    @Override
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ImageInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "width_",
              "height_",
              "format_",
              "imageSource_",ImageSource.internalGetVerifier(),
            };
            // Encoded field layout read by the lite runtime, matching the names above.
            java.lang.String info =
                "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1004\u0000" +
                "\u0002\u1004\u0001\u0003\u1008\u0002\u0004\u180c\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ImageInfo> parser = PARSER;
          if (parser == null) {
            synchronized (ImageInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ImageInfo>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final ImageInfo DEFAULT_INSTANCE;
    static {
      ImageInfo defaultInstance = new ImageInfo();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          ImageInfo.class, defaultInstance);
    }

    public static ImageInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ImageInfo> PARSER;

    public static com.google.protobuf.Parser<ImageInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
