package espressif;

public final class WifiScan {
  private WifiScan() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * <pre>
   * Enum representing possible values of `msg`
   * field in `WiFiScanPayload` message.
   * </pre>
   *
   * Protobuf enum {@code WiFiScanMsgType}
   */
  public enum WiFiScanMsgType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>TypeCmdScanStart = 0;</code>
     */
    TypeCmdScanStart(0),
    /**
     * <code>TypeRespScanStart = 1;</code>
     */
    TypeRespScanStart(1),
    /**
     * <code>TypeCmdScanStatus = 2;</code>
     */
    TypeCmdScanStatus(2),
    /**
     * <code>TypeRespScanStatus = 3;</code>
     */
    TypeRespScanStatus(3),
    /**
     * <code>TypeCmdScanResult = 4;</code>
     */
    TypeCmdScanResult(4),
    /**
     * <code>TypeRespScanResult = 5;</code>
     */
    TypeRespScanResult(5),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>TypeCmdScanStart = 0;</code>
     */
    public static final int TypeCmdScanStart_VALUE = 0;
    /**
     * <code>TypeRespScanStart = 1;</code>
     */
    public static final int TypeRespScanStart_VALUE = 1;
    /**
     * <code>TypeCmdScanStatus = 2;</code>
     */
    public static final int TypeCmdScanStatus_VALUE = 2;
    /**
     * <code>TypeRespScanStatus = 3;</code>
     */
    public static final int TypeRespScanStatus_VALUE = 3;
    /**
     * <code>TypeCmdScanResult = 4;</code>
     */
    public static final int TypeCmdScanResult_VALUE = 4;
    /**
     * <code>TypeRespScanResult = 5;</code>
     */
    public static final int TypeRespScanResult_VALUE = 5;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static WiFiScanMsgType valueOf(int value) {
      return forNumber(value);
    }

    public static WiFiScanMsgType forNumber(int value) {
      switch (value) {
        case 0: return TypeCmdScanStart;
        case 1: return TypeRespScanStart;
        case 2: return TypeCmdScanStatus;
        case 3: return TypeRespScanStatus;
        case 4: return TypeCmdScanResult;
        case 5: return TypeRespScanResult;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<WiFiScanMsgType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        WiFiScanMsgType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<WiFiScanMsgType>() {
              public WiFiScanMsgType findValueByNumber(int number) {
                return WiFiScanMsgType.forNumber(number);
              }
            };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return WiFiScanMsgTypeVerifier.INSTANCE;
    }

    private static final class WiFiScanMsgTypeVerifier implements com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new WiFiScanMsgTypeVerifier();

      public boolean isInRange(int number) {
        return WiFiScanMsgType.forNumber(number) != null;
      }
    }

    private final int value;

    private WiFiScanMsgType(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf type {@code WiFiScanPayload}
   */
  public  static final class WiFiScanPayload extends
      com.google.protobuf.GeneratedMessageLite<
          WiFiScanPayload, WiFiScanPayload.Builder> implements
      WiFiScanPayloadOrBuilder {
    private WiFiScanPayload() {
    }
    private int payloadCase_ = 0;
    private java.lang.Object payload_;
    public enum PayloadCase {
      CMD_SCAN_START(10),
      RESP_SCAN_START(11),
      CMD_SCAN_STATUS(12),
      RESP_SCAN_STATUS(13),
      CMD_SCAN_RESULT(14),
      RESP_SCAN_RESULT(15),
      PAYLOAD_NOT_SET(0),
      ;
      private final int value;
      private PayloadCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static PayloadCase valueOf(int value) {
        return forNumber(value);
      }

      public static PayloadCase forNumber(int value) {
        switch (value) {
          case 10: return CMD_SCAN_START;
          case 11: return RESP_SCAN_START;
          case 12: return CMD_SCAN_STATUS;
          case 13: return RESP_SCAN_STATUS;
          case 14: return CMD_SCAN_RESULT;
          case 15: return RESP_SCAN_RESULT;
          case 0: return PAYLOAD_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public PayloadCase
    getPayloadCase() {
      return PayloadCase.forNumber(
          payloadCase_);
    }

    private void clearPayload() {
      payloadCase_ = 0;
      payload_ = null;
    }

    public static final int MSG_FIELD_NUMBER = 1;
    private int msg_;
    /**
     * <code>.WiFiScanMsgType msg = 1;</code>
     */
    @java.lang.Override
    public int getMsgValue() {
      return msg_;
    }
    /**
     * <code>.WiFiScanMsgType msg = 1;</code>
     * @return The msg.
     */
    @java.lang.Override
    public WiFiScanMsgType getMsg() {
      WiFiScanMsgType result = WiFiScanMsgType.forNumber(msg_);
      return result == null ? WiFiScanMsgType.UNRECOGNIZED : result;
    }
    /**
     * <code>.WiFiScanMsgType msg = 1;</code>
     * @param value The enum numeric value on the wire for msg to set.
     */
    private void setMsgValue(int value) {
      msg_ = value;
    }
    /**
     * <code>.WiFiScanMsgType msg = 1;</code>
     * @param value The msg to set.
     */
    private void setMsg(WiFiScanMsgType value) {
      msg_ = value.getNumber();

    }
    /**
     * <code>.WiFiScanMsgType msg = 1;</code>
     */
    private void clearMsg() {

      msg_ = 0;
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;
    /**
     * <code>.Status status = 2;</code>
     */
    @java.lang.Override
    public int getStatusValue() {
      return status_;
    }
    /**
     * <code>.Status status = 2;</code>
     * @return The status.
     */
    @java.lang.Override
    public Constants.Status getStatus() {
      Constants.Status result = Constants.Status.forNumber(status_);
      return result == null ? Constants.Status.UNRECOGNIZED : result;
    }
    /**
     * <code>.Status status = 2;</code>
     * @param value The enum numeric value on the wire for status to set.
     */
    private void setStatusValue(int value) {
      status_ = value;
    }
    /**
     * <code>.Status status = 2;</code>
     * @param value The status to set.
     */
    private void setStatus(Constants.Status value) {
      status_ = value.getNumber();

    }
    /**
     * <code>.Status status = 2;</code>
     */
    private void clearStatus() {

      status_ = 0;
    }

    public static final int CMD_SCAN_START_FIELD_NUMBER = 10;
    /**
     * <code>.CmdScanStart cmd_scan_start = 10;</code>
     */
    @java.lang.Override
    public boolean hasCmdScanStart() {
      return payloadCase_ == 10;
    }
    /**
     * <code>.CmdScanStart cmd_scan_start = 10;</code>
     */
    @java.lang.Override
    public CmdScanStart getCmdScanStart() {
      if (payloadCase_ == 10) {
         return (CmdScanStart) payload_;
      }
      return CmdScanStart.getDefaultInstance();
    }
    /**
     * <code>.CmdScanStart cmd_scan_start = 10;</code>
     */
    private void setCmdScanStart(CmdScanStart value) {
      value.getClass();
  payload_ = value;
      payloadCase_ = 10;
    }
    /**
     * <code>.CmdScanStart cmd_scan_start = 10;</code>
     */
    @SuppressWarnings("unchecked")
    private void mergeCmdScanStart(CmdScanStart value) {
      value.getClass();
  if (payloadCase_ == 10 &&
        payload_ != CmdScanStart.getDefaultInstance()) {
      payload_ = CmdScanStart.newBuilder((CmdScanStart) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
      payloadCase_ = 10;
    }
    /**
     * <code>.CmdScanStart cmd_scan_start = 10;</code>
     */
    private void clearCmdScanStart() {
      if (payloadCase_ == 10) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    public static final int RESP_SCAN_START_FIELD_NUMBER = 11;
    /**
     * <code>.RespScanStart resp_scan_start = 11;</code>
     */
    @java.lang.Override
    public boolean hasRespScanStart() {
      return payloadCase_ == 11;
    }
    /**
     * <code>.RespScanStart resp_scan_start = 11;</code>
     */
    @java.lang.Override
    public RespScanStart getRespScanStart() {
      if (payloadCase_ == 11) {
         return (RespScanStart) payload_;
      }
      return RespScanStart.getDefaultInstance();
    }
    /**
     * <code>.RespScanStart resp_scan_start = 11;</code>
     */
    private void setRespScanStart(RespScanStart value) {
      value.getClass();
  payload_ = value;
      payloadCase_ = 11;
    }
    /**
     * <code>.RespScanStart resp_scan_start = 11;</code>
     */
    @SuppressWarnings("unchecked")
    private void mergeRespScanStart(RespScanStart value) {
      value.getClass();
  if (payloadCase_ == 11 &&
        payload_ != RespScanStart.getDefaultInstance()) {
      payload_ = RespScanStart.newBuilder((RespScanStart) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
      payloadCase_ = 11;
    }
    /**
     * <code>.RespScanStart resp_scan_start = 11;</code>
     */
    private void clearRespScanStart() {
      if (payloadCase_ == 11) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    public static final int CMD_SCAN_STATUS_FIELD_NUMBER = 12;
    /**
     * <code>.CmdScanStatus cmd_scan_status = 12;</code>
     */
    @java.lang.Override
    public boolean hasCmdScanStatus() {
      return payloadCase_ == 12;
    }
    /**
     * <code>.CmdScanStatus cmd_scan_status = 12;</code>
     */
    @java.lang.Override
    public CmdScanStatus getCmdScanStatus() {
      if (payloadCase_ == 12) {
         return (CmdScanStatus) payload_;
      }
      return CmdScanStatus.getDefaultInstance();
    }
    /**
     * <code>.CmdScanStatus cmd_scan_status = 12;</code>
     */
    private void setCmdScanStatus(CmdScanStatus value) {
      value.getClass();
  payload_ = value;
      payloadCase_ = 12;
    }
    /**
     * <code>.CmdScanStatus cmd_scan_status = 12;</code>
     */
    @SuppressWarnings("unchecked")
    private void mergeCmdScanStatus(CmdScanStatus value) {
      value.getClass();
  if (payloadCase_ == 12 &&
        payload_ != CmdScanStatus.getDefaultInstance()) {
      payload_ = CmdScanStatus.newBuilder((CmdScanStatus) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
      payloadCase_ = 12;
    }
    /**
     * <code>.CmdScanStatus cmd_scan_status = 12;</code>
     */
    private void clearCmdScanStatus() {
      if (payloadCase_ == 12) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    public static final int RESP_SCAN_STATUS_FIELD_NUMBER = 13;
    /**
     * <code>.RespScanStatus resp_scan_status = 13;</code>
     */
    @java.lang.Override
    public boolean hasRespScanStatus() {
      return payloadCase_ == 13;
    }
    /**
     * <code>.RespScanStatus resp_scan_status = 13;</code>
     */
    @java.lang.Override
    public RespScanStatus getRespScanStatus() {
      if (payloadCase_ == 13) {
         return (RespScanStatus) payload_;
      }
      return RespScanStatus.getDefaultInstance();
    }
    /**
     * <code>.RespScanStatus resp_scan_status = 13;</code>
     */
    private void setRespScanStatus(RespScanStatus value) {
      value.getClass();
  payload_ = value;
      payloadCase_ = 13;
    }
    /**
     * <code>.RespScanStatus resp_scan_status = 13;</code>
     */
    @SuppressWarnings("unchecked")
    private void mergeRespScanStatus(RespScanStatus value) {
      value.getClass();
  if (payloadCase_ == 13 &&
        payload_ != RespScanStatus.getDefaultInstance()) {
      payload_ = RespScanStatus.newBuilder((RespScanStatus) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
      payloadCase_ = 13;
    }
    /**
     * <code>.RespScanStatus resp_scan_status = 13;</code>
     */
    private void clearRespScanStatus() {
      if (payloadCase_ == 13) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    public static final int CMD_SCAN_RESULT_FIELD_NUMBER = 14;
    /**
     * <code>.CmdScanResult cmd_scan_result = 14;</code>
     */
    @java.lang.Override
    public boolean hasCmdScanResult() {
      return payloadCase_ == 14;
    }
    /**
     * <code>.CmdScanResult cmd_scan_result = 14;</code>
     */
    @java.lang.Override
    public CmdScanResult getCmdScanResult() {
      if (payloadCase_ == 14) {
         return (CmdScanResult) payload_;
      }
      return CmdScanResult.getDefaultInstance();
    }
    /**
     * <code>.CmdScanResult cmd_scan_result = 14;</code>
     */
    private void setCmdScanResult(CmdScanResult value) {
      value.getClass();
  payload_ = value;
      payloadCase_ = 14;
    }
    /**
     * <code>.CmdScanResult cmd_scan_result = 14;</code>
     */
    @SuppressWarnings("unchecked")
    private void mergeCmdScanResult(CmdScanResult value) {
      value.getClass();
  if (payloadCase_ == 14 &&
        payload_ != CmdScanResult.getDefaultInstance()) {
      payload_ = CmdScanResult.newBuilder((CmdScanResult) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
      payloadCase_ = 14;
    }
    /**
     * <code>.CmdScanResult cmd_scan_result = 14;</code>
     */
    private void clearCmdScanResult() {
      if (payloadCase_ == 14) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    public static final int RESP_SCAN_RESULT_FIELD_NUMBER = 15;
    /**
     * <code>.RespScanResult resp_scan_result = 15;</code>
     */
    @java.lang.Override
    public boolean hasRespScanResult() {
      return payloadCase_ == 15;
    }
    /**
     * <code>.RespScanResult resp_scan_result = 15;</code>
     */
    @java.lang.Override
    public RespScanResult getRespScanResult() {
      if (payloadCase_ == 15) {
         return (RespScanResult) payload_;
      }
      return RespScanResult.getDefaultInstance();
    }
    /**
     * <code>.RespScanResult resp_scan_result = 15;</code>
     */
    private void setRespScanResult(RespScanResult value) {
      value.getClass();
  payload_ = value;
      payloadCase_ = 15;
    }
    /**
     * <code>.RespScanResult resp_scan_result = 15;</code>
     */
    @SuppressWarnings("unchecked")
    private void mergeRespScanResult(RespScanResult value) {
      value.getClass();
  if (payloadCase_ == 15 &&
        payload_ != RespScanResult.getDefaultInstance()) {
      payload_ = RespScanResult.newBuilder((RespScanResult) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
      payloadCase_ = 15;
    }
    /**
     * <code>.RespScanResult resp_scan_result = 15;</code>
     */
    private void clearRespScanResult() {
      if (payloadCase_ == 15) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    public static WiFiScanPayload parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static WiFiScanPayload parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WiFiScanPayload parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static WiFiScanPayload parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WiFiScanPayload parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static WiFiScanPayload parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WiFiScanPayload parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static WiFiScanPayload parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WiFiScanPayload parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static WiFiScanPayload parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WiFiScanPayload parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static WiFiScanPayload parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(WiFiScanPayload prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code WiFiScanPayload}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          WiFiScanPayload, Builder> implements
        WiFiScanPayloadOrBuilder {
      // Construct using WifiScan.WiFiScanPayload.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public PayloadCase
          getPayloadCase() {
        return instance.getPayloadCase();
      }

      public Builder clearPayload() {
        copyOnWrite();
        instance.clearPayload();
        return this;
      }


      /**
       * <code>.WiFiScanMsgType msg = 1;</code>
       * @return The enum numeric value on the wire for msg.
       */
      @java.lang.Override
      public int getMsgValue() {
        return instance.getMsgValue();
      }
      /**
       * <code>.WiFiScanMsgType msg = 1;</code>
       * @param value The enum numeric value on the wire for msg to set.
       * @return This builder for chaining.
       */
      public Builder setMsgValue(int value) {
        copyOnWrite();
        instance.setMsgValue(value);
        return this;
      }
      /**
       * <code>.WiFiScanMsgType msg = 1;</code>
       * @return The msg.
       */
      @java.lang.Override
      public WiFiScanMsgType getMsg() {
        return instance.getMsg();
      }
      /**
       * <code>.WiFiScanMsgType msg = 1;</code>
       * @param value The msg to set.
       * @return This builder for chaining.
       */
      public Builder setMsg(WiFiScanMsgType value) {
        copyOnWrite();
        instance.setMsg(value);
        return this;
      }
      /**
       * <code>.WiFiScanMsgType msg = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearMsg() {
        copyOnWrite();
        instance.clearMsg();
        return this;
      }

      /**
       * <code>.Status status = 2;</code>
       * @return The enum numeric value on the wire for status.
       */
      @java.lang.Override
      public int getStatusValue() {
        return instance.getStatusValue();
      }
      /**
       * <code>.Status status = 2;</code>
       * @param value The enum numeric value on the wire for status to set.
       * @return This builder for chaining.
       */
      public Builder setStatusValue(int value) {
        copyOnWrite();
        instance.setStatusValue(value);
        return this;
      }
      /**
       * <code>.Status status = 2;</code>
       * @return The status.
       */
      @java.lang.Override
      public Constants.Status getStatus() {
        return instance.getStatus();
      }
      /**
       * <code>.Status status = 2;</code>
       * @param value The status to set.
       * @return This builder for chaining.
       */
      public Builder setStatus(Constants.Status value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      /**
       * <code>.Status status = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      /**
       * <code>.CmdScanStart cmd_scan_start = 10;</code>
       */
      @java.lang.Override
      public boolean hasCmdScanStart() {
        return instance.hasCmdScanStart();
      }
      /**
       * <code>.CmdScanStart cmd_scan_start = 10;</code>
       */
      @java.lang.Override
      public CmdScanStart getCmdScanStart() {
        return instance.getCmdScanStart();
      }
      /**
       * <code>.CmdScanStart cmd_scan_start = 10;</code>
       */
      public Builder setCmdScanStart(CmdScanStart value) {
        copyOnWrite();
        instance.setCmdScanStart(value);
        return this;
        }
      /**
       * <code>.CmdScanStart cmd_scan_start = 10;</code>
       */
      public Builder setCmdScanStart(
          CmdScanStart.Builder builderForValue) {
        copyOnWrite();
        instance.setCmdScanStart(builderForValue.build());
        return this;
      }
      /**
       * <code>.CmdScanStart cmd_scan_start = 10;</code>
       */
      public Builder mergeCmdScanStart(CmdScanStart value) {
        copyOnWrite();
        instance.mergeCmdScanStart(value);
        return this;
      }
      /**
       * <code>.CmdScanStart cmd_scan_start = 10;</code>
       */
      public Builder clearCmdScanStart() {
        copyOnWrite();
        instance.clearCmdScanStart();
        return this;
      }

      /**
       * <code>.RespScanStart resp_scan_start = 11;</code>
       */
      @java.lang.Override
      public boolean hasRespScanStart() {
        return instance.hasRespScanStart();
      }
      /**
       * <code>.RespScanStart resp_scan_start = 11;</code>
       */
      @java.lang.Override
      public RespScanStart getRespScanStart() {
        return instance.getRespScanStart();
      }
      /**
       * <code>.RespScanStart resp_scan_start = 11;</code>
       */
      public Builder setRespScanStart(RespScanStart value) {
        copyOnWrite();
        instance.setRespScanStart(value);
        return this;
        }
      /**
       * <code>.RespScanStart resp_scan_start = 11;</code>
       */
      public Builder setRespScanStart(
          RespScanStart.Builder builderForValue) {
        copyOnWrite();
        instance.setRespScanStart(builderForValue.build());
        return this;
      }
      /**
       * <code>.RespScanStart resp_scan_start = 11;</code>
       */
      public Builder mergeRespScanStart(RespScanStart value) {
        copyOnWrite();
        instance.mergeRespScanStart(value);
        return this;
      }
      /**
       * <code>.RespScanStart resp_scan_start = 11;</code>
       */
      public Builder clearRespScanStart() {
        copyOnWrite();
        instance.clearRespScanStart();
        return this;
      }

      /**
       * <code>.CmdScanStatus cmd_scan_status = 12;</code>
       */
      @java.lang.Override
      public boolean hasCmdScanStatus() {
        return instance.hasCmdScanStatus();
      }
      /**
       * <code>.CmdScanStatus cmd_scan_status = 12;</code>
       */
      @java.lang.Override
      public CmdScanStatus getCmdScanStatus() {
        return instance.getCmdScanStatus();
      }
      /**
       * <code>.CmdScanStatus cmd_scan_status = 12;</code>
       */
      public Builder setCmdScanStatus(CmdScanStatus value) {
        copyOnWrite();
        instance.setCmdScanStatus(value);
        return this;
        }
      /**
       * <code>.CmdScanStatus cmd_scan_status = 12;</code>
       */
      public Builder setCmdScanStatus(
          CmdScanStatus.Builder builderForValue) {
        copyOnWrite();
        instance.setCmdScanStatus(builderForValue.build());
        return this;
      }
      /**
       * <code>.CmdScanStatus cmd_scan_status = 12;</code>
       */
      public Builder mergeCmdScanStatus(CmdScanStatus value) {
        copyOnWrite();
        instance.mergeCmdScanStatus(value);
        return this;
      }
      /**
       * <code>.CmdScanStatus cmd_scan_status = 12;</code>
       */
      public Builder clearCmdScanStatus() {
        copyOnWrite();
        instance.clearCmdScanStatus();
        return this;
      }

      /**
       * <code>.RespScanStatus resp_scan_status = 13;</code>
       */
      @java.lang.Override
      public boolean hasRespScanStatus() {
        return instance.hasRespScanStatus();
      }
      /**
       * <code>.RespScanStatus resp_scan_status = 13;</code>
       */
      @java.lang.Override
      public RespScanStatus getRespScanStatus() {
        return instance.getRespScanStatus();
      }
      /**
       * <code>.RespScanStatus resp_scan_status = 13;</code>
       */
      public Builder setRespScanStatus(RespScanStatus value) {
        copyOnWrite();
        instance.setRespScanStatus(value);
        return this;
        }
      /**
       * <code>.RespScanStatus resp_scan_status = 13;</code>
       */
      public Builder setRespScanStatus(
          RespScanStatus.Builder builderForValue) {
        copyOnWrite();
        instance.setRespScanStatus(builderForValue.build());
        return this;
      }
      /**
       * <code>.RespScanStatus resp_scan_status = 13;</code>
       */
      public Builder mergeRespScanStatus(RespScanStatus value) {
        copyOnWrite();
        instance.mergeRespScanStatus(value);
        return this;
      }
      /**
       * <code>.RespScanStatus resp_scan_status = 13;</code>
       */
      public Builder clearRespScanStatus() {
        copyOnWrite();
        instance.clearRespScanStatus();
        return this;
      }

      /**
       * <code>.CmdScanResult cmd_scan_result = 14;</code>
       */
      @java.lang.Override
      public boolean hasCmdScanResult() {
        return instance.hasCmdScanResult();
      }
      /**
       * <code>.CmdScanResult cmd_scan_result = 14;</code>
       */
      @java.lang.Override
      public CmdScanResult getCmdScanResult() {
        return instance.getCmdScanResult();
      }
      /**
       * <code>.CmdScanResult cmd_scan_result = 14;</code>
       */
      public Builder setCmdScanResult(CmdScanResult value) {
        copyOnWrite();
        instance.setCmdScanResult(value);
        return this;
        }
      /**
       * <code>.CmdScanResult cmd_scan_result = 14;</code>
       */
      public Builder setCmdScanResult(
          CmdScanResult.Builder builderForValue) {
        copyOnWrite();
        instance.setCmdScanResult(builderForValue.build());
        return this;
      }
      /**
       * <code>.CmdScanResult cmd_scan_result = 14;</code>
       */
      public Builder mergeCmdScanResult(CmdScanResult value) {
        copyOnWrite();
        instance.mergeCmdScanResult(value);
        return this;
      }
      /**
       * <code>.CmdScanResult cmd_scan_result = 14;</code>
       */
      public Builder clearCmdScanResult() {
        copyOnWrite();
        instance.clearCmdScanResult();
        return this;
      }

      /**
       * <code>.RespScanResult resp_scan_result = 15;</code>
       */
      @java.lang.Override
      public boolean hasRespScanResult() {
        return instance.hasRespScanResult();
      }
      /**
       * <code>.RespScanResult resp_scan_result = 15;</code>
       */
      @java.lang.Override
      public RespScanResult getRespScanResult() {
        return instance.getRespScanResult();
      }
      /**
       * <code>.RespScanResult resp_scan_result = 15;</code>
       */
      public Builder setRespScanResult(RespScanResult value) {
        copyOnWrite();
        instance.setRespScanResult(value);
        return this;
        }
      /**
       * <code>.RespScanResult resp_scan_result = 15;</code>
       */
      public Builder setRespScanResult(
          RespScanResult.Builder builderForValue) {
        copyOnWrite();
        instance.setRespScanResult(builderForValue.build());
        return this;
      }
      /**
       * <code>.RespScanResult resp_scan_result = 15;</code>
       */
      public Builder mergeRespScanResult(RespScanResult value) {
        copyOnWrite();
        instance.mergeRespScanResult(value);
        return this;
      }
      /**
       * <code>.RespScanResult resp_scan_result = 15;</code>
       */
      public Builder clearRespScanResult() {
        copyOnWrite();
        instance.clearRespScanResult();
        return this;
      }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new WiFiScanPayload();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "payload_",
              "payloadCase_",
              "msg_",
              "status_",
              CmdScanStart.class,
              RespScanStart.class,
              CmdScanStatus.class,
              RespScanStatus.class,
              CmdScanResult.class,
              RespScanResult.class,
            };
            java.lang.String info =
                "\u0000\b\u0001\u0000\u0001\u000f\b\u0000\u0000\u0000\u0001\f" +
                "\u0002\f\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<" +
                "\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<WiFiScanPayload> parser = PARSER;
          if (parser == null) {
            synchronized (WiFiScanPayload.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<WiFiScanPayload>(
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


    private static final WiFiScanPayload DEFAULT_INSTANCE;
    static {
      WiFiScanPayload defaultInstance = new WiFiScanPayload();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        WiFiScanPayload.class, defaultInstance);
    }

    public static WiFiScanPayload getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<WiFiScanPayload> PARSER;

    public static com.google.protobuf.Parser<WiFiScanPayload> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface WiFiScanPayloadOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.WiFiScanMsgType msg = 1;</code>
     * @return The enum numeric value on the wire for msg.
     */
    int getMsgValue();
    /**
     * <code>.WiFiScanMsgType msg = 1;</code>
     * @return The msg.
     */
    WiFiScanMsgType getMsg();

    /**
     * <code>.Status status = 2;</code>
     * @return The enum numeric value on the wire for status.
     */
    int getStatusValue();
    /**
     * <code>.Status status = 2;</code>
     * @return The status.
     */
    Constants.Status getStatus();

    /**
     * <code>.CmdScanStart cmd_scan_start = 10;</code>
     */
    boolean hasCmdScanStart();
    /**
     * <code>.CmdScanStart cmd_scan_start = 10;</code>
     */
    CmdScanStart getCmdScanStart();

    /**
     * <code>.RespScanStart resp_scan_start = 11;</code>
     */
    boolean hasRespScanStart();
    /**
     * <code>.RespScanStart resp_scan_start = 11;</code>
     */
    RespScanStart getRespScanStart();

    /**
     * <code>.CmdScanStatus cmd_scan_status = 12;</code>
     */
    boolean hasCmdScanStatus();
    /**
     * <code>.CmdScanStatus cmd_scan_status = 12;</code>
     */
    CmdScanStatus getCmdScanStatus();

    /**
     * <code>.RespScanStatus resp_scan_status = 13;</code>
     */
    boolean hasRespScanStatus();
    /**
     * <code>.RespScanStatus resp_scan_status = 13;</code>
     */
    RespScanStatus getRespScanStatus();

    /**
     * <code>.CmdScanResult cmd_scan_result = 14;</code>
     */
    boolean hasCmdScanResult();
    /**
     * <code>.CmdScanResult cmd_scan_result = 14;</code>
     */
    CmdScanResult getCmdScanResult();

    /**
     * <code>.RespScanResult resp_scan_result = 15;</code>
     */
    boolean hasRespScanResult();
    /**
     * <code>.RespScanResult resp_scan_result = 15;</code>
     */
    RespScanResult getRespScanResult();

    public WiFiScanPayload.PayloadCase getPayloadCase();
  }
  /**
   * Protobuf type {@code CmdScanStart}
   */
  public  static final class CmdScanStart extends
      com.google.protobuf.GeneratedMessageLite<
          CmdScanStart, CmdScanStart.Builder> implements
      CmdScanStartOrBuilder {
    private CmdScanStart() {
    }
    public static final int BLOCKING_FIELD_NUMBER = 1;
    private boolean blocking_;
    /**
     * <code>bool blocking = 1;</code>
     */
    @java.lang.Override
    public boolean getBlocking() {
      return blocking_;
    }
    /**
     * <code>bool blocking = 1;</code>
     * @param value The blocking to set.
     */
    private void setBlocking(boolean value) {

      blocking_ = value;
    }
    /**
     * <code>bool blocking = 1;</code>
     */
    private void clearBlocking() {

      blocking_ = false;
    }

    public static final int PASSIVE_FIELD_NUMBER = 2;
    private boolean passive_;
    /**
     * <code>bool passive = 2;</code>
     */
    @java.lang.Override
    public boolean getPassive() {
      return passive_;
    }
    /**
     * <code>bool passive = 2;</code>
     * @param value The passive to set.
     */
    private void setPassive(boolean value) {

      passive_ = value;
    }
    /**
     * <code>bool passive = 2;</code>
     */
    private void clearPassive() {

      passive_ = false;
    }

    public static final int GROUP_CHANNELS_FIELD_NUMBER = 3;
    private int groupChannels_;
    /**
     * <code>uint32 group_channels = 3;</code>
     */
    @java.lang.Override
    public int getGroupChannels() {
      return groupChannels_;
    }
    /**
     * <code>uint32 group_channels = 3;</code>
     * @param value The groupChannels to set.
     */
    private void setGroupChannels(int value) {

      groupChannels_ = value;
    }
    /**
     * <code>uint32 group_channels = 3;</code>
     */
    private void clearGroupChannels() {

      groupChannels_ = 0;
    }

    public static final int PERIOD_MS_FIELD_NUMBER = 4;
    private int periodMs_;
    /**
     * <code>uint32 period_ms = 4;</code>
     */
    @java.lang.Override
    public int getPeriodMs() {
      return periodMs_;
    }
    /**
     * <code>uint32 period_ms = 4;</code>
     * @param value The periodMs to set.
     */
    private void setPeriodMs(int value) {

      periodMs_ = value;
    }
    /**
     * <code>uint32 period_ms = 4;</code>
     */
    private void clearPeriodMs() {

      periodMs_ = 0;
    }

    public static CmdScanStart parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static CmdScanStart parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdScanStart parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CmdScanStart parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdScanStart parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CmdScanStart parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdScanStart parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CmdScanStart parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CmdScanStart parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CmdScanStart parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CmdScanStart parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CmdScanStart parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CmdScanStart prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code CmdScanStart}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CmdScanStart, Builder> implements
        CmdScanStartOrBuilder {
      // Construct using WifiScan.CmdScanStart.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bool blocking = 1;</code>
       * @return The blocking.
       */
      @java.lang.Override
      public boolean getBlocking() {
        return instance.getBlocking();
      }
      /**
       * <code>bool blocking = 1;</code>
       * @param value The blocking to set.
       * @return This builder for chaining.
       */
      public Builder setBlocking(boolean value) {
        copyOnWrite();
        instance.setBlocking(value);
        return this;
      }
      /**
       * <code>bool blocking = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearBlocking() {
        copyOnWrite();
        instance.clearBlocking();
        return this;
      }

      /**
       * <code>bool passive = 2;</code>
       * @return The passive.
       */
      @java.lang.Override
      public boolean getPassive() {
        return instance.getPassive();
      }
      /**
       * <code>bool passive = 2;</code>
       * @param value The passive to set.
       * @return This builder for chaining.
       */
      public Builder setPassive(boolean value) {
        copyOnWrite();
        instance.setPassive(value);
        return this;
      }
      /**
       * <code>bool passive = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearPassive() {
        copyOnWrite();
        instance.clearPassive();
        return this;
      }

      /**
       * <code>uint32 group_channels = 3;</code>
       * @return The groupChannels.
       */
      @java.lang.Override
      public int getGroupChannels() {
        return instance.getGroupChannels();
      }
      /**
       * <code>uint32 group_channels = 3;</code>
       * @param value The groupChannels to set.
       * @return This builder for chaining.
       */
      public Builder setGroupChannels(int value) {
        copyOnWrite();
        instance.setGroupChannels(value);
        return this;
      }
      /**
       * <code>uint32 group_channels = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearGroupChannels() {
        copyOnWrite();
        instance.clearGroupChannels();
        return this;
      }

      /**
       * <code>uint32 period_ms = 4;</code>
       * @return The periodMs.
       */
      @java.lang.Override
      public int getPeriodMs() {
        return instance.getPeriodMs();
      }
      /**
       * <code>uint32 period_ms = 4;</code>
       * @param value The periodMs to set.
       * @return This builder for chaining.
       */
      public Builder setPeriodMs(int value) {
        copyOnWrite();
        instance.setPeriodMs(value);
        return this;
      }
      /**
       * <code>uint32 period_ms = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearPeriodMs() {
        copyOnWrite();
        instance.clearPeriodMs();
        return this;
      }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CmdScanStart();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "blocking_",
              "passive_",
              "groupChannels_",
              "periodMs_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007" +
                "\u0002\u0007\u0003\u000b\u0004\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<CmdScanStart> parser = PARSER;
          if (parser == null) {
            synchronized (CmdScanStart.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<CmdScanStart>(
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


    private static final CmdScanStart DEFAULT_INSTANCE;
    static {
      CmdScanStart defaultInstance = new CmdScanStart();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        CmdScanStart.class, defaultInstance);
    }

    public static CmdScanStart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CmdScanStart> PARSER;

    public static com.google.protobuf.Parser<CmdScanStart> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CmdScanStartOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bool blocking = 1;</code>
     * @return The blocking.
     */
    boolean getBlocking();

    /**
     * <code>bool passive = 2;</code>
     * @return The passive.
     */
    boolean getPassive();

    /**
     * <code>uint32 group_channels = 3;</code>
     * @return The groupChannels.
     */
    int getGroupChannels();

    /**
     * <code>uint32 period_ms = 4;</code>
     * @return The periodMs.
     */
    int getPeriodMs();
  }
  /**
   * Protobuf type {@code RespScanStart}
   */
  public  static final class RespScanStart extends
      com.google.protobuf.GeneratedMessageLite<
          RespScanStart, RespScanStart.Builder> implements
      RespScanStartOrBuilder {
    private RespScanStart() {
    }
    public static RespScanStart parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static RespScanStart parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespScanStart parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RespScanStart parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespScanStart parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RespScanStart parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespScanStart parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RespScanStart parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RespScanStart parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RespScanStart parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RespScanStart parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RespScanStart parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RespScanStart prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code RespScanStart}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RespScanStart, Builder> implements
        RespScanStartOrBuilder {
      // Construct using WifiScan.RespScanStart.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RespScanStart();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RespScanStart> parser = PARSER;
          if (parser == null) {
            synchronized (RespScanStart.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<RespScanStart>(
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


    private static final RespScanStart DEFAULT_INSTANCE;
    static {
      RespScanStart defaultInstance = new RespScanStart();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RespScanStart.class, defaultInstance);
    }

    public static RespScanStart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RespScanStart> PARSER;

    public static com.google.protobuf.Parser<RespScanStart> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RespScanStartOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

  }
  /**
   * Protobuf type {@code CmdScanStatus}
   */
  public  static final class CmdScanStatus extends
      com.google.protobuf.GeneratedMessageLite<
          CmdScanStatus, CmdScanStatus.Builder> implements
      CmdScanStatusOrBuilder {
    private CmdScanStatus() {
    }
    public static CmdScanStatus parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static CmdScanStatus parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdScanStatus parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CmdScanStatus parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdScanStatus parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CmdScanStatus parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdScanStatus parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CmdScanStatus parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CmdScanStatus parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CmdScanStatus parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CmdScanStatus parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CmdScanStatus parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CmdScanStatus prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code CmdScanStatus}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CmdScanStatus, Builder> implements
        CmdScanStatusOrBuilder {
      // Construct using WifiScan.CmdScanStatus.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CmdScanStatus();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<CmdScanStatus> parser = PARSER;
          if (parser == null) {
            synchronized (CmdScanStatus.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<CmdScanStatus>(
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


    private static final CmdScanStatus DEFAULT_INSTANCE;
    static {
      CmdScanStatus defaultInstance = new CmdScanStatus();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        CmdScanStatus.class, defaultInstance);
    }

    public static CmdScanStatus getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CmdScanStatus> PARSER;

    public static com.google.protobuf.Parser<CmdScanStatus> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CmdScanStatusOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

  }
  /**
   * Protobuf type {@code RespScanStatus}
   */
  public  static final class RespScanStatus extends
      com.google.protobuf.GeneratedMessageLite<
          RespScanStatus, RespScanStatus.Builder> implements
      RespScanStatusOrBuilder {
    private RespScanStatus() {
    }
    public static final int SCAN_FINISHED_FIELD_NUMBER = 1;
    private boolean scanFinished_;
    /**
     * <code>bool scan_finished = 1;</code>
     */
    @java.lang.Override
    public boolean getScanFinished() {
      return scanFinished_;
    }
    /**
     * <code>bool scan_finished = 1;</code>
     * @param value The scanFinished to set.
     */
    private void setScanFinished(boolean value) {

      scanFinished_ = value;
    }
    /**
     * <code>bool scan_finished = 1;</code>
     */
    private void clearScanFinished() {

      scanFinished_ = false;
    }

    public static final int RESULT_COUNT_FIELD_NUMBER = 2;
    private int resultCount_;
    /**
     * <code>uint32 result_count = 2;</code>
     */
    @java.lang.Override
    public int getResultCount() {
      return resultCount_;
    }
    /**
     * <code>uint32 result_count = 2;</code>
     * @param value The resultCount to set.
     */
    private void setResultCount(int value) {

      resultCount_ = value;
    }
    /**
     * <code>uint32 result_count = 2;</code>
     */
    private void clearResultCount() {

      resultCount_ = 0;
    }

    public static RespScanStatus parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static RespScanStatus parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespScanStatus parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RespScanStatus parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespScanStatus parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RespScanStatus parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespScanStatus parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RespScanStatus parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RespScanStatus parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RespScanStatus parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RespScanStatus parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RespScanStatus parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RespScanStatus prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code RespScanStatus}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RespScanStatus, Builder> implements
        RespScanStatusOrBuilder {
      // Construct using WifiScan.RespScanStatus.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bool scan_finished = 1;</code>
       * @return The scanFinished.
       */
      @java.lang.Override
      public boolean getScanFinished() {
        return instance.getScanFinished();
      }
      /**
       * <code>bool scan_finished = 1;</code>
       * @param value The scanFinished to set.
       * @return This builder for chaining.
       */
      public Builder setScanFinished(boolean value) {
        copyOnWrite();
        instance.setScanFinished(value);
        return this;
      }
      /**
       * <code>bool scan_finished = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearScanFinished() {
        copyOnWrite();
        instance.clearScanFinished();
        return this;
      }

      /**
       * <code>uint32 result_count = 2;</code>
       * @return The resultCount.
       */
      @java.lang.Override
      public int getResultCount() {
        return instance.getResultCount();
      }
      /**
       * <code>uint32 result_count = 2;</code>
       * @param value The resultCount to set.
       * @return This builder for chaining.
       */
      public Builder setResultCount(int value) {
        copyOnWrite();
        instance.setResultCount(value);
        return this;
      }
      /**
       * <code>uint32 result_count = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearResultCount() {
        copyOnWrite();
        instance.clearResultCount();
        return this;
      }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RespScanStatus();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "scanFinished_",
              "resultCount_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007" +
                "\u0002\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RespScanStatus> parser = PARSER;
          if (parser == null) {
            synchronized (RespScanStatus.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<RespScanStatus>(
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


    private static final RespScanStatus DEFAULT_INSTANCE;
    static {
      RespScanStatus defaultInstance = new RespScanStatus();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RespScanStatus.class, defaultInstance);
    }

    public static RespScanStatus getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RespScanStatus> PARSER;

    public static com.google.protobuf.Parser<RespScanStatus> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RespScanStatusOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bool scan_finished = 1;</code>
     * @return The scanFinished.
     */
    boolean getScanFinished();

    /**
     * <code>uint32 result_count = 2;</code>
     * @return The resultCount.
     */
    int getResultCount();
  }
  /**
   * Protobuf type {@code CmdScanResult}
   */
  public  static final class CmdScanResult extends
      com.google.protobuf.GeneratedMessageLite<
          CmdScanResult, CmdScanResult.Builder> implements
      CmdScanResultOrBuilder {
    private CmdScanResult() {
    }
    public static final int START_INDEX_FIELD_NUMBER = 1;
    private int startIndex_;
    /**
     * <code>uint32 start_index = 1;</code>
     */
    @java.lang.Override
    public int getStartIndex() {
      return startIndex_;
    }
    /**
     * <code>uint32 start_index = 1;</code>
     * @param value The startIndex to set.
     */
    private void setStartIndex(int value) {

      startIndex_ = value;
    }
    /**
     * <code>uint32 start_index = 1;</code>
     */
    private void clearStartIndex() {

      startIndex_ = 0;
    }

    public static final int COUNT_FIELD_NUMBER = 2;
    private int count_;
    /**
     * <code>uint32 count = 2;</code>
     */
    @java.lang.Override
    public int getCount() {
      return count_;
    }
    /**
     * <code>uint32 count = 2;</code>
     * @param value The count to set.
     */
    private void setCount(int value) {

      count_ = value;
    }
    /**
     * <code>uint32 count = 2;</code>
     */
    private void clearCount() {

      count_ = 0;
    }

    public static CmdScanResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static CmdScanResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdScanResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CmdScanResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdScanResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CmdScanResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdScanResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CmdScanResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CmdScanResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CmdScanResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CmdScanResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CmdScanResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CmdScanResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code CmdScanResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CmdScanResult, Builder> implements
        CmdScanResultOrBuilder {
      // Construct using WifiScan.CmdScanResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 start_index = 1;</code>
       * @return The startIndex.
       */
      @java.lang.Override
      public int getStartIndex() {
        return instance.getStartIndex();
      }
      /**
       * <code>uint32 start_index = 1;</code>
       * @param value The startIndex to set.
       * @return This builder for chaining.
       */
      public Builder setStartIndex(int value) {
        copyOnWrite();
        instance.setStartIndex(value);
        return this;
      }
      /**
       * <code>uint32 start_index = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearStartIndex() {
        copyOnWrite();
        instance.clearStartIndex();
        return this;
      }

      /**
       * <code>uint32 count = 2;</code>
       * @return The count.
       */
      @java.lang.Override
      public int getCount() {
        return instance.getCount();
      }
      /**
       * <code>uint32 count = 2;</code>
       * @param value The count to set.
       * @return This builder for chaining.
       */
      public Builder setCount(int value) {
        copyOnWrite();
        instance.setCount(value);
        return this;
      }
      /**
       * <code>uint32 count = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCount() {
        copyOnWrite();
        instance.clearCount();
        return this;
      }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CmdScanResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "startIndex_",
              "count_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b" +
                "\u0002\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<CmdScanResult> parser = PARSER;
          if (parser == null) {
            synchronized (CmdScanResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<CmdScanResult>(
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


    private static final CmdScanResult DEFAULT_INSTANCE;
    static {
      CmdScanResult defaultInstance = new CmdScanResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        CmdScanResult.class, defaultInstance);
    }

    public static CmdScanResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CmdScanResult> PARSER;

    public static com.google.protobuf.Parser<CmdScanResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CmdScanResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint32 start_index = 1;</code>
     * @return The startIndex.
     */
    int getStartIndex();

    /**
     * <code>uint32 count = 2;</code>
     * @return The count.
     */
    int getCount();
  }
  /**
   * Protobuf type {@code WiFiScanResult}
   */
  public  static final class WiFiScanResult extends
      com.google.protobuf.GeneratedMessageLite<
          WiFiScanResult, WiFiScanResult.Builder> implements
      WiFiScanResultOrBuilder {
    private WiFiScanResult() {
      ssid_ = com.google.protobuf.ByteString.EMPTY;
      bssid_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int SSID_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString ssid_;
    /**
     * <code>bytes ssid = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getSsid() {
      return ssid_;
    }
    /**
     * <code>bytes ssid = 1;</code>
     * @param value The ssid to set.
     */
    private void setSsid(com.google.protobuf.ByteString value) {
      value.getClass();

      ssid_ = value;
    }
    /**
     * <code>bytes ssid = 1;</code>
     */
    private void clearSsid() {

      ssid_ = getDefaultInstance().getSsid();
    }

    public static final int CHANNEL_FIELD_NUMBER = 2;
    private int channel_;
    /**
     * <code>uint32 channel = 2;</code>
     */
    @java.lang.Override
    public int getChannel() {
      return channel_;
    }
    /**
     * <code>uint32 channel = 2;</code>
     * @param value The channel to set.
     */
    private void setChannel(int value) {

      channel_ = value;
    }
    /**
     * <code>uint32 channel = 2;</code>
     */
    private void clearChannel() {

      channel_ = 0;
    }

    public static final int RSSI_FIELD_NUMBER = 3;
    private int rssi_;
    /**
     * <code>int32 rssi = 3;</code>
     */
    @java.lang.Override
    public int getRssi() {
      return rssi_;
    }
    /**
     * <code>int32 rssi = 3;</code>
     * @param value The rssi to set.
     */
    private void setRssi(int value) {

      rssi_ = value;
    }
    /**
     * <code>int32 rssi = 3;</code>
     */
    private void clearRssi() {

      rssi_ = 0;
    }

    public static final int BSSID_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString bssid_;
    /**
     * <code>bytes bssid = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getBssid() {
      return bssid_;
    }
    /**
     * <code>bytes bssid = 4;</code>
     * @param value The bssid to set.
     */
    private void setBssid(com.google.protobuf.ByteString value) {
      value.getClass();

      bssid_ = value;
    }
    /**
     * <code>bytes bssid = 4;</code>
     */
    private void clearBssid() {

      bssid_ = getDefaultInstance().getBssid();
    }

    public static final int AUTH_FIELD_NUMBER = 5;
    private int auth_;
    /**
     * <code>.WifiAuthMode auth = 5;</code>
     */
    @java.lang.Override
    public int getAuthValue() {
      return auth_;
    }
    /**
     * <code>.WifiAuthMode auth = 5;</code>
     * @return The auth.
     */
    @java.lang.Override
    public WifiConstants.WifiAuthMode getAuth() {
      WifiConstants.WifiAuthMode result = WifiConstants.WifiAuthMode.forNumber(auth_);
      return result == null ? WifiConstants.WifiAuthMode.UNRECOGNIZED : result;
    }
    /**
     * <code>.WifiAuthMode auth = 5;</code>
     * @param value The enum numeric value on the wire for auth to set.
     */
    private void setAuthValue(int value) {
      auth_ = value;
    }
    /**
     * <code>.WifiAuthMode auth = 5;</code>
     * @param value The auth to set.
     */
    private void setAuth(WifiConstants.WifiAuthMode value) {
      auth_ = value.getNumber();

    }
    /**
     * <code>.WifiAuthMode auth = 5;</code>
     */
    private void clearAuth() {

      auth_ = 0;
    }

    public static WiFiScanResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static WiFiScanResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WiFiScanResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static WiFiScanResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WiFiScanResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static WiFiScanResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WiFiScanResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static WiFiScanResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WiFiScanResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static WiFiScanResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WiFiScanResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static WiFiScanResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(WiFiScanResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code WiFiScanResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          WiFiScanResult, Builder> implements
        WiFiScanResultOrBuilder {
      // Construct using WifiScan.WiFiScanResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bytes ssid = 1;</code>
       * @return The ssid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getSsid() {
        return instance.getSsid();
      }
      /**
       * <code>bytes ssid = 1;</code>
       * @param value The ssid to set.
       * @return This builder for chaining.
       */
      public Builder setSsid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSsid(value);
        return this;
      }
      /**
       * <code>bytes ssid = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSsid() {
        copyOnWrite();
        instance.clearSsid();
        return this;
      }

      /**
       * <code>uint32 channel = 2;</code>
       * @return The channel.
       */
      @java.lang.Override
      public int getChannel() {
        return instance.getChannel();
      }
      /**
       * <code>uint32 channel = 2;</code>
       * @param value The channel to set.
       * @return This builder for chaining.
       */
      public Builder setChannel(int value) {
        copyOnWrite();
        instance.setChannel(value);
        return this;
      }
      /**
       * <code>uint32 channel = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearChannel() {
        copyOnWrite();
        instance.clearChannel();
        return this;
      }

      /**
       * <code>int32 rssi = 3;</code>
       * @return The rssi.
       */
      @java.lang.Override
      public int getRssi() {
        return instance.getRssi();
      }
      /**
       * <code>int32 rssi = 3;</code>
       * @param value The rssi to set.
       * @return This builder for chaining.
       */
      public Builder setRssi(int value) {
        copyOnWrite();
        instance.setRssi(value);
        return this;
      }
      /**
       * <code>int32 rssi = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearRssi() {
        copyOnWrite();
        instance.clearRssi();
        return this;
      }

      /**
       * <code>bytes bssid = 4;</code>
       * @return The bssid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getBssid() {
        return instance.getBssid();
      }
      /**
       * <code>bytes bssid = 4;</code>
       * @param value The bssid to set.
       * @return This builder for chaining.
       */
      public Builder setBssid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBssid(value);
        return this;
      }
      /**
       * <code>bytes bssid = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearBssid() {
        copyOnWrite();
        instance.clearBssid();
        return this;
      }

      /**
       * <code>.WifiAuthMode auth = 5;</code>
       * @return The enum numeric value on the wire for auth.
       */
      @java.lang.Override
      public int getAuthValue() {
        return instance.getAuthValue();
      }
      /**
       * <code>.WifiAuthMode auth = 5;</code>
       * @param value The enum numeric value on the wire for auth to set.
       * @return This builder for chaining.
       */
      public Builder setAuthValue(int value) {
        copyOnWrite();
        instance.setAuthValue(value);
        return this;
      }
      /**
       * <code>.WifiAuthMode auth = 5;</code>
       * @return The auth.
       */
      @java.lang.Override
      public WifiConstants.WifiAuthMode getAuth() {
        return instance.getAuth();
      }
      /**
       * <code>.WifiAuthMode auth = 5;</code>
       * @param value The auth to set.
       * @return This builder for chaining.
       */
      public Builder setAuth(WifiConstants.WifiAuthMode value) {
        copyOnWrite();
        instance.setAuth(value);
        return this;
      }
      /**
       * <code>.WifiAuthMode auth = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearAuth() {
        copyOnWrite();
        instance.clearAuth();
        return this;
      }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new WiFiScanResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "ssid_",
              "channel_",
              "rssi_",
              "bssid_",
              "auth_",
            };
            java.lang.String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\n" +
                "\u0002\u000b\u0003\u0004\u0004\n\u0005\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<WiFiScanResult> parser = PARSER;
          if (parser == null) {
            synchronized (WiFiScanResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<WiFiScanResult>(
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


    private static final WiFiScanResult DEFAULT_INSTANCE;
    static {
      WiFiScanResult defaultInstance = new WiFiScanResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        WiFiScanResult.class, defaultInstance);
    }

    public static WiFiScanResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<WiFiScanResult> PARSER;

    public static com.google.protobuf.Parser<WiFiScanResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface WiFiScanResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bytes ssid = 1;</code>
     * @return The ssid.
     */
    com.google.protobuf.ByteString getSsid();

    /**
     * <code>uint32 channel = 2;</code>
     * @return The channel.
     */
    int getChannel();

    /**
     * <code>int32 rssi = 3;</code>
     * @return The rssi.
     */
    int getRssi();

    /**
     * <code>bytes bssid = 4;</code>
     * @return The bssid.
     */
    com.google.protobuf.ByteString getBssid();

    /**
     * <code>.WifiAuthMode auth = 5;</code>
     * @return The enum numeric value on the wire for auth.
     */
    int getAuthValue();
    /**
     * <code>.WifiAuthMode auth = 5;</code>
     * @return The auth.
     */
    WifiConstants.WifiAuthMode getAuth();
  }
  /**
   * Protobuf type {@code RespScanResult}
   */
  public  static final class RespScanResult extends
      com.google.protobuf.GeneratedMessageLite<
          RespScanResult, RespScanResult.Builder> implements
      RespScanResultOrBuilder {
    private RespScanResult() {
      entries_ = emptyProtobufList();
    }
    public static final int ENTRIES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<WiFiScanResult> entries_;
    /**
     * <code>repeated .WiFiScanResult entries = 1;</code>
     */
    @java.lang.Override
    public java.util.List<WiFiScanResult> getEntriesList() {
      return entries_;
    }
    /**
     * <code>repeated .WiFiScanResult entries = 1;</code>
     */
    public java.util.List<? extends WiFiScanResultOrBuilder>
        getEntriesOrBuilderList() {
      return entries_;
    }
    /**
     * <code>repeated .WiFiScanResult entries = 1;</code>
     */
    @java.lang.Override
    public int getEntriesCount() {
      return entries_.size();
    }
    /**
     * <code>repeated .WiFiScanResult entries = 1;</code>
     */
    @java.lang.Override
    public WiFiScanResult getEntries(int index) {
      return entries_.get(index);
    }
    /**
     * <code>repeated .WiFiScanResult entries = 1;</code>
     */
    public WiFiScanResultOrBuilder getEntriesOrBuilder(
        int index) {
      return entries_.get(index);
    }
    private void ensureEntriesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<WiFiScanResult> tmp = entries_;
      if (!tmp.isModifiable()) {
        entries_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .WiFiScanResult entries = 1;</code>
     */
    private void setEntries(
        int index, WiFiScanResult value) {
      value.getClass();
  ensureEntriesIsMutable();
      entries_.set(index, value);
    }
    /**
     * <code>repeated .WiFiScanResult entries = 1;</code>
     */
    private void addEntries(WiFiScanResult value) {
      value.getClass();
  ensureEntriesIsMutable();
      entries_.add(value);
    }
    /**
     * <code>repeated .WiFiScanResult entries = 1;</code>
     */
    private void addEntries(
        int index, WiFiScanResult value) {
      value.getClass();
  ensureEntriesIsMutable();
      entries_.add(index, value);
    }
    /**
     * <code>repeated .WiFiScanResult entries = 1;</code>
     */
    private void addAllEntries(
        java.lang.Iterable<? extends WiFiScanResult> values) {
      ensureEntriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, entries_);
    }
    /**
     * <code>repeated .WiFiScanResult entries = 1;</code>
     */
    private void clearEntries() {
      entries_ = emptyProtobufList();
    }
    /**
     * <code>repeated .WiFiScanResult entries = 1;</code>
     */
    private void removeEntries(int index) {
      ensureEntriesIsMutable();
      entries_.remove(index);
    }

    public static RespScanResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static RespScanResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespScanResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RespScanResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespScanResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RespScanResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespScanResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RespScanResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RespScanResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RespScanResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RespScanResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RespScanResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RespScanResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code RespScanResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RespScanResult, Builder> implements
        RespScanResultOrBuilder {
      // Construct using WifiScan.RespScanResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .WiFiScanResult entries = 1;</code>
       */
      @java.lang.Override
      public java.util.List<WiFiScanResult> getEntriesList() {
        return java.util.Collections.unmodifiableList(
            instance.getEntriesList());
      }
      /**
       * <code>repeated .WiFiScanResult entries = 1;</code>
       */
      @java.lang.Override
      public int getEntriesCount() {
        return instance.getEntriesCount();
      }/**
       * <code>repeated .WiFiScanResult entries = 1;</code>
       */
      @java.lang.Override
      public WiFiScanResult getEntries(int index) {
        return instance.getEntries(index);
      }
      /**
       * <code>repeated .WiFiScanResult entries = 1;</code>
       */
      public Builder setEntries(
          int index, WiFiScanResult value) {
        copyOnWrite();
        instance.setEntries(index, value);
        return this;
      }
      /**
       * <code>repeated .WiFiScanResult entries = 1;</code>
       */
      public Builder setEntries(
          int index, WiFiScanResult.Builder builderForValue) {
        copyOnWrite();
        instance.setEntries(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .WiFiScanResult entries = 1;</code>
       */
      public Builder addEntries(WiFiScanResult value) {
        copyOnWrite();
        instance.addEntries(value);
        return this;
      }
      /**
       * <code>repeated .WiFiScanResult entries = 1;</code>
       */
      public Builder addEntries(
          int index, WiFiScanResult value) {
        copyOnWrite();
        instance.addEntries(index, value);
        return this;
      }
      /**
       * <code>repeated .WiFiScanResult entries = 1;</code>
       */
      public Builder addEntries(
          WiFiScanResult.Builder builderForValue) {
        copyOnWrite();
        instance.addEntries(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .WiFiScanResult entries = 1;</code>
       */
      public Builder addEntries(
          int index, WiFiScanResult.Builder builderForValue) {
        copyOnWrite();
        instance.addEntries(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .WiFiScanResult entries = 1;</code>
       */
      public Builder addAllEntries(
          java.lang.Iterable<? extends WiFiScanResult> values) {
        copyOnWrite();
        instance.addAllEntries(values);
        return this;
      }
      /**
       * <code>repeated .WiFiScanResult entries = 1;</code>
       */
      public Builder clearEntries() {
        copyOnWrite();
        instance.clearEntries();
        return this;
      }
      /**
       * <code>repeated .WiFiScanResult entries = 1;</code>
       */
      public Builder removeEntries(int index) {
        copyOnWrite();
        instance.removeEntries(index);
        return this;
      }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RespScanResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "entries_",
              WiFiScanResult.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RespScanResult> parser = PARSER;
          if (parser == null) {
            synchronized (RespScanResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<RespScanResult>(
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


    private static final RespScanResult DEFAULT_INSTANCE;
    static {
      RespScanResult defaultInstance = new RespScanResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RespScanResult.class, defaultInstance);
    }

    public static RespScanResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RespScanResult> PARSER;

    public static com.google.protobuf.Parser<RespScanResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RespScanResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .WiFiScanResult entries = 1;</code>
     */
    java.util.List<WiFiScanResult> 
        getEntriesList();
    /**
     * <code>repeated .WiFiScanResult entries = 1;</code>
     */
    WiFiScanResult getEntries(int index);
    /**
     * <code>repeated .WiFiScanResult entries = 1;</code>
     */
    int getEntriesCount();
  }
}
