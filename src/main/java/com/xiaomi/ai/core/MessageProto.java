package com.xiaomi.ai.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MessageProto {
  private MessageProto() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code Packet}
   */
  public static final class Packet extends
      GeneratedMessageLite<
          Packet, Packet.Builder> implements
      PacketOrBuilder {
    private Packet() {
    }
    private int bitField0_;
    public static final int PACKET_TYPE_FIELD_NUMBER = 1;
    private int packetType_ = 1;
    /**
     * <code>optional .PacketType packet_type = 1 [default = AUDIO_DATA];</code>
     */
    @java.lang.Override
    public boolean hasPacketType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional .PacketType packet_type = 1 [default = AUDIO_DATA];</code>
     */
    @java.lang.Override
    public PacketType getPacketType() {
      @SuppressWarnings("deprecation")
      PacketType result = PacketType.forNumber(packetType_);
      return result == null ? PacketType.AUDIO_DATA : result;
    }
    /**
     * <code>optional .PacketType packet_type = 1 [default = AUDIO_DATA];</code>
     */
    private void setPacketType(PacketType value) {
      packetType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>optional .PacketType packet_type = 1 [default = AUDIO_DATA];</code>
     */
    private void clearPacketType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      packetType_ = 1;
    }
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    private ByteString payload_ = ByteString.EMPTY;
    /**
     * <code>optional bytes payload = 2;</code>
     */
    @java.lang.Override
    public boolean hasPayload() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional bytes payload = 2;</code>
     */
    @java.lang.Override
    public ByteString getPayload() {
      return payload_;
    }
    /**
     * <code>optional bytes payload = 2;</code>
     */
    private void setPayload(ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      payload_ = value;
    }
    /**
     * <code>optional bytes payload = 2;</code>
     */
    private void clearPayload() {
      bitField0_ = (bitField0_ & ~0x00000002);
      payload_ = getDefaultInstance().getPayload();
    }

    public static Packet parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Packet parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Packet parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Packet parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Packet parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Packet parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Packet parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Packet parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Packet parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Packet parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Packet parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Packet parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Packet prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Packet}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Packet, Builder> implements
        PacketOrBuilder {
      // Construct using MessageProto.Packet.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional .PacketType packet_type = 1 [default = AUDIO_DATA];</code>
       */
      @java.lang.Override
      public boolean hasPacketType() {
        return instance.hasPacketType();
      }
      /**
       * <code>optional .PacketType packet_type = 1 [default = AUDIO_DATA];</code>
       */
      @java.lang.Override
      public PacketType getPacketType() {
        return instance.getPacketType();
      }
      /**
       * <code>optional .PacketType packet_type = 1 [default = AUDIO_DATA];</code>
       */
      public Builder setPacketType(PacketType value) {
        copyOnWrite();
        instance.setPacketType(value);
        return this;
      }
      /**
       * <code>optional .PacketType packet_type = 1 [default = AUDIO_DATA];</code>
       */
      public Builder clearPacketType() {
        copyOnWrite();
        instance.clearPacketType();
        return this;
      }

      /**
       * <code>optional bytes payload = 2;</code>
       */
      @java.lang.Override
      public boolean hasPayload() {
        return instance.hasPayload();
      }
      /**
       * <code>optional bytes payload = 2;</code>
       */
      @java.lang.Override
      public ByteString getPayload() {
        return instance.getPayload();
      }
      /**
       * <code>optional bytes payload = 2;</code>
       */
      public Builder setPayload(ByteString value) {
        copyOnWrite();
        instance.setPayload(value);
        return this;
      }
      /**
       * <code>optional bytes payload = 2;</code>
       */
      public Builder clearPayload() {
        copyOnWrite();
        instance.clearPayload();
        return this;
      }
    }
    @java.lang.Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "packetType_",
              PacketType.internalGetVerifier(),
              "payload_",
            };
            String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100c\u0000" +
                "\u0002\u100a\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case NEW_MUTABLE_INSTANCE: {
          return new Packet();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Packet> parser = PARSER;
          if (parser == null) {
            synchronized (Packet.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Packet>(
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


    private static final Packet DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized with the defaults.
      // Creating the instance here allows the generated code to access
      // its default values at static initialization time.
      Packet defaultInstance = new Packet();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Packet.class, defaultInstance);
    }

    public static Packet getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Packet> PARSER;

    public static com.google.protobuf.Parser<Packet> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PacketOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional .PacketType packet_type = 1 [default = AUDIO_DATA];</code>
     */
    boolean hasPacketType();
    /**
     * <code>optional .PacketType packet_type = 1 [default = AUDIO_DATA];</code>
     */
    PacketType getPacketType();

    /**
     * <code>optional bytes payload = 2;</code>
     */
    boolean hasPayload();
    /**
     * <code>optional bytes payload = 2;</code>
     */
    ByteString getPayload();
  }
  /**
   * Protobuf enum {@code PacketType}
   */
  public enum PacketType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>AUDIO_DATA = 1;</code>
     */
    AUDIO_DATA(1),
    /**
     * <code>TEXT_DATA = 2;</code>
     */
    TEXT_DATA(2),
    ;

    /**
     * <code>AUDIO_DATA = 1;</code>
     */
    public static final int AUDIO_DATA_VALUE = 1;
    /**
     * <code>TEXT_DATA = 2;</code>
     */
    public static final int TEXT_DATA_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static PacketType valueOf(int value) {
      return forNumber(value);
    }

    public static PacketType forNumber(int value) {
      switch (value) {
        case 1: return AUDIO_DATA;
        case 2: return TEXT_DATA;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PacketType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        PacketType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PacketType>() {
            @java.lang.Override
            public PacketType findValueByNumber(int number) {
              return PacketType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return PacketTypeVerifier.INSTANCE;
    }

    public static final class PacketTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PacketTypeVerifier();
            private PacketTypeVerifier() {}
            @java.lang.Override
            public boolean isInRange(int number) {
              return PacketType.forNumber(number) != null;
            }
          };

    private final int value;

    private PacketType(int value) {
      this.value = value;
    }
  }
}
