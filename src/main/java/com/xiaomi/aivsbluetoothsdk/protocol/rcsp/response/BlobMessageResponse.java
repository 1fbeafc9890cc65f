/*
 * Holds one BLOB transfer message and converts it between its fields and its byte form.
 * parsePacket reads byte 0 as the opcode and decodes the following bytes into the fields that
 * opcode uses. convertPacket writes the same fields back out in the layout chosen by the stored
 * opcode. The opcode and the two flags is_blob_realtime_transfer and is_blob_breakpoint_resume are
 * the state the two directions share: parsePacket sets the flags from the input length, and
 * convertPacket reads them to choose between the short and long forms of the TRANSFER_START and
 * opcode 8 messages. toString formats only the fields that belong to the current opcode, and the
 * Parcelable side carries nothing but the opcode.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.aivsbluetoothsdk.constant.RCSP;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 类说明：Blob message respone
 */
public class BlobMessageResponse extends CommonResponse implements Parcelable {
    private static String TAG = "BlobMessageResponse";

    /**
     * Each field holds one decoded value of the message. Which fields mean anything depends on
     * blob_opcode. parsePacket never clears fields its opcode does not use, so a reused instance
     * keeps values from earlier parses in those fields.
     */
    private int blob_opcode;
    private int blob_case_id ;
    private int blob_control;
    private int blob_case_record_id;
    private int Max_Block_Size;
    private int Min_Block_Size;
    private int Max_Total_chunks;
    private int Max_Chunk_Size;
    private int Max_BLOB_Size;
    private int Server_MTU_Size;
    private int Supported_Transfer_Mode;
    private int Transfer_Mode;
    private int BLOB_ID;
    private int Block_Size;
    private int Client_MTU_Size;
    private int BLOB_Size;
    private int Reason;
    private int Status;
    private int Transfer_Phase;
    private int Block_Number;
    private int Chunk_Size;
    private int Format;
    private int Transfer_MTU_Size;
    /**
     * Both arrays are stored by reference through their setters. parsePacket fills them with
     * freshly allocated copies of the trailing bytes of the input.
     */
    private byte[] Blocks_Not_Received;
    private byte[] Missing_Chunks;
    /**
     * Both flags default to false in both public constructors. They pick the TRANSFER_START and
     * opcode 8 layouts in convertPacket, and parsePacket sets them from the length of those
     * messages.
     */
    private boolean is_blob_realtime_transfer;
    private boolean is_blob_breakpoint_resume;

    public boolean get_blob_realtime_transfer() {
        return is_blob_realtime_transfer;
    }

    public void set_blob_realtime_transfer(boolean is_blob_realtime_transfer) {
        this.is_blob_realtime_transfer = is_blob_realtime_transfer;
    }

    public boolean get_blob_breakpoint_resume() {
        return is_blob_breakpoint_resume;
    }

    public void set_blob_breakpoint_resume(boolean is_blob_breakpoint_resume) {
        this.is_blob_breakpoint_resume = is_blob_breakpoint_resume;
    }

    public  int get_Transfer_MTU_Size() {
        return Transfer_MTU_Size;
    }

    public void set_Transfer_MTU_Size(int transfer_MTU_Size) {
        this.Transfer_MTU_Size = transfer_MTU_Size;
    }

    /**
     * Reads back exactly the one int that writeToParcel writes, so the two must stay in the same
     * order. Every other field declared here is left at its default value: 0, null or false.
     */
    private BlobMessageResponse(Parcel in) {
        blob_opcode = in.readInt();
    }

    /**
     * Standard Parcelable factory. createFromParcel goes through the private constructor, so a
     * copy rebuilt from a Parcel holds only the opcode.
     */
    public static final Creator<BlobMessageResponse> CREATOR = new Creator<BlobMessageResponse>() {
        @Override
        public BlobMessageResponse createFromParcel(Parcel in) {
            return new BlobMessageResponse(in);
        }

        @Override
        public BlobMessageResponse[] newArray(int size) {
            return new BlobMessageResponse[size];
        }
    };

    public int getBlobOpcode() {
        return blob_opcode;
    }

    public void setBlobOpcode(int blob_opcode) {
        this.blob_opcode = blob_opcode;
    }

    public int get_Blob_Case_Id() {
        return blob_case_id;
    }

    public void set_Blob_Case_Id(int blob_case_id) {
        this.blob_case_id = blob_case_id;
    }

    public int get_Blob_Control() {
        return blob_control;
    }

    public void set_Blob_Control(int blob_control) {
        this.blob_control = blob_control;
    }

    public int get_Blob_Case_RecordId() {
        return blob_case_record_id;
    }

    public void set_Blob_Case_RecordId(int blob_case_record_id) {
        this.blob_case_record_id = blob_case_record_id;
    }

    public  int get_Max_Block_Size() {
        return Max_Block_Size;
    }

    public void set_Max_Block_Size(int max_Block_Size) {
        this.Max_Block_Size = max_Block_Size;
    }

    public int get_Min_Block_Size() {
        return Min_Block_Size;
    }

    public void set_Min_Block_Size(int min_Block_Size) {
        this.Min_Block_Size = min_Block_Size;
    }

    public int get_Max_Total_chunks() {
        return Max_Total_chunks;
    }

    public void set_Max_Total_chunks(int max_Total_chunks) {
        this.Max_Total_chunks = max_Total_chunks;
    }

    public int get_Max_Chunk_Size() {
        return Max_Chunk_Size;
    }

    public void set_Max_Chunk_Size(int max_Chunk_Size) {
        this.Max_Chunk_Size = max_Chunk_Size;
    }

    public int get_Max_BLOB_Size() {
        return Max_BLOB_Size;
    }

    public void set_Max_BLOB_Size(int max_BLOB_Size) {
        this.Max_BLOB_Size = max_BLOB_Size;
    }

    public  int get_Server_MTU_Size() {
        return Server_MTU_Size;
    }

    public void set_Server_MTU_Size(int server_MTU_Size) {
        this.Server_MTU_Size = server_MTU_Size;
    }

    public  int get_Supported_Transfer_Mode() {
        return Supported_Transfer_Mode;
    }

    public void set_Supported_Transfer_Mode(int supported_Transfer_Mode) {
        this.Supported_Transfer_Mode = supported_Transfer_Mode;
    }

    public int get_Transfer_Mode() {
        return Transfer_Mode;
    }

    public void set_Transfer_Mode(int transfer_Mode) {
        this.Transfer_Mode = transfer_Mode;
    }

    public int get_BLOB_ID() {
        return BLOB_ID;
    }

    public void set_BLOB_ID(int BLOB_ID) {
        this.BLOB_ID = BLOB_ID;
    }

    public  int get_Block_Size() {
        return Block_Size;
    }

    public void set_Block_Size(int block_Size) {
        this.Block_Size = block_Size;
    }

    public  int get_Client_MTU_Size() {
        return Client_MTU_Size;
    }

    public void set_Client_MTU_Size(int client_MTU_Size) {
        this.Client_MTU_Size = client_MTU_Size;
    }

    public int get_BLOB_Size() {
        return BLOB_Size;
    }

    public void set_BLOB_Size(int BLOB_Size) {
        this.BLOB_Size = BLOB_Size;
    }

    public int get_Reason() {
        return Reason;
    }

    public void set_Reason(int reason) {
        this.Reason = reason;
    }

    public  int get_Status() {
        return Status;
    }

    public void set_Status(int status) {
        this.Status = status;
    }

    public  int get_Transfer_Phase() {
        return Transfer_Phase;
    }

    public void set_Transfer_Phase(int transfer_Phase) {
        this.Transfer_Phase = transfer_Phase;
    }

    public  int get_Block_Number() {
        return Block_Number;
    }

    public void set_Block_Number(int block_Number) {
        this.Block_Number = block_Number;
    }

    public int get_Chunk_Size() {
        return Chunk_Size;
    }

    public void set_Chunk_Size(int chunk_Size) {
        this.Chunk_Size = chunk_Size;
    }

    public  int get_Format() {
        return Format;
    }

    public void set_Format(int format) {
        this.Format = format;
    }

    public  byte[] get_Blocks_Not_Received() {
        return Blocks_Not_Received;
    }

    public void set_Blocks_Not_Received(byte[] blocks_Not_Received) {
        this.Blocks_Not_Received = blocks_Not_Received;
    }

    public  byte[] get_Missing_Chunks() {
        return Missing_Chunks;
    }

    public void set_Missing_Chunks(byte[] missing_Chunks) {
        this.Missing_Chunks = missing_Chunks;
    }

    /**
     * Use this to build an outgoing message: set the opcode here, fill the fields that opcode uses
     * through the setters, then call convertPacket.
     */
    public BlobMessageResponse(int blob_opcode) {
        this.blob_opcode = blob_opcode;
        is_blob_realtime_transfer = false;
        is_blob_breakpoint_resume = false;
    }

    /**
     * Use this for an incoming message whose opcode and fields parsePacket will fill in.
     */
    public BlobMessageResponse() {
        is_blob_realtime_transfer = false;
        is_blob_breakpoint_resume = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only blob_opcode. Any field added to the Parcel here must also be read in the private
     * constructor, in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(blob_opcode);
    }

    /**
     * Decodes a received message in place. Each case checks the length it needs before it reads.
     * On a length mismatch it logs a warning and leaves the affected fields unchanged. An unknown
     * opcode is stored, and nothing else is decoded.
     */
    @Override
    public void parsePacket(byte[] data) {
        int blobOpcode = 0;
        // Null or empty input returns at once, before the opcode is stored, so the instance keeps
        // its earlier state.
        if (data == null || data.length < 1) {
            return ;
        }

        // The opcode is stored before any length check, so even input that fails its check below
        // still changes getBlobOpcode() and the branch toString takes.
        blobOpcode = CHexConver.byteToInt(data[0]);
        setBlobOpcode(blobOpcode);
        byte[] temp = null;
        ByteBuffer buffer = null;

        switch (blobOpcode) {
            case 1:
                {
                    // Layout: byte 1 is the case id, bytes 2–3 the control value, bytes 4–5 the
                    // record id. Six bytes is the minimum; any bytes past offset 5 are ignored.
                    if (data.length < 6) {
                        XLog.w(TAG, "【*****】 parsePacket case 1 data length invalid!");
                        break;
                    }
                    set_Blob_Case_Id(CHexConver.byteToInt(data[1]));
                    set_Blob_Control(CHexConver.bytesToInt(data[2], data[3]));
                    set_Blob_Case_RecordId(CHexConver.bytesToInt(data[4], data[5]));
                }
                break;
            case RCSP.BLOB_OPCODE_INFORMATION_GET:
                {
                    // This message carries only the opcode byte. Longer input is logged, and no
                    // further byte is read.
                    if (data.length > 1) {
                        XLog.w(TAG, "【*****】 parsePacket BLOB_OPCODE_INFORMATION_GET data length invalid!");
                    }
                }
                break;
            case RCSP.BLOB_OPCODE_INFORMATION_STATUS:
                {
                    // Fixed 20-byte layout: bytes 1–4 are the max block size, 5–8 the min block
                    // size, 9–10 the max total chunks, 11–12 the max chunk size, 13–16 the max
                    // BLOB size, 17–18 the server MTU and 19 the supported mode. A shorter input
                    // sets none of these.
                    if (data.length < 20) {
                        XLog.w(TAG, "【*****】 parsePacket BLOB_OPCODE_INFORMATION_STATUS data length invalid!");
                        break;
                    }
                    // buffer.array() returns temp itself. The byte-order setting affects only the
                    // buffer's get and put calls, so CHexConver receives the four bytes exactly as
                    // copied from offsets 1–4.
                    temp = new byte[4];
                    System.arraycopy(data, 1, temp, 0, 4);
                    buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    set_Max_Block_Size(CHexConver.bytesToInt(buffer.array()));

                    temp = new byte[4];
                    System.arraycopy(data, 5, temp, 0, 4);
                    buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    set_Min_Block_Size(CHexConver.bytesToInt(buffer.array()));

                    // Two-byte values are passed to bytesToInt as separate bytes, in wire order.
                    set_Max_Total_chunks(CHexConver.bytesToInt(data[9], data[10]));

                    set_Max_Chunk_Size(CHexConver.bytesToInt(data[11], data[12]));

                    temp = new byte[4];
                    System.arraycopy(data, 13, temp, 0, 4);
                    buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    set_Max_BLOB_Size(CHexConver.bytesToInt(buffer.array()));

                    set_Server_MTU_Size(CHexConver.bytesToInt(data[17], data[18]));

                    set_Supported_Transfer_Mode(CHexConver.byteToInt(data[19]));
                }
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_GET:
                {
                    // As with the other GET opcodes, nothing past the opcode is read, and extra
                    // bytes only produce a log line.
                    if (data.length > 1) {
                        XLog.w(TAG, "【*****】 parsePacket BLOB_OPCODE_TRANSFER_GET data length invalid!");
                    }
                }
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_START:
                {
                    // The common part of both forms: byte 1 is the mode, 2–3 the BLOB id, 4–7 the
                    // block size and 8–9 the client MTU. Any input of 10 bytes or more sets these
                    // fields, even when the length check below then logs an error.
                    if (data.length >= 10) {
                        set_Transfer_Mode(CHexConver.byteToInt(data[1]));

                        set_BLOB_ID(CHexConver.bytesToInt(data[2], data[3]));

                        temp = new byte[4];
                        System.arraycopy(data, 4, temp, 0, 4);
                        buffer = ByteBuffer.wrap(temp);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        set_Block_Size(CHexConver.bytesToInt(buffer.array()));

                        set_Client_MTU_Size(CHexConver.bytesToInt(data[8], data[9]));
                    }

                    // Exactly 10 bytes marks a realtime transfer. The flag is only ever set to
                    // true here, so the 14-byte form leaves it at whatever value it already had.
                    if (data.length == 10) {
                        set_blob_realtime_transfer(true);
                    } else if (data.length == 14) {
                        // In the 14-byte form, the trailing four bytes at offset 10 are stored
                        // into BLOB_Size.
                        temp = new byte[4];
                        System.arraycopy(data, 10, temp, 0, 4);
                        buffer = ByteBuffer.wrap(temp);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        set_BLOB_Size(CHexConver.bytesToInt(buffer.array()));
                    } else {
                        // Lengths of 11–13 or more than 14 still keep the common fields parsed
                        // above, and only this log marks them. Below 10 bytes, nothing but the
                        // opcode is stored.
                        XLog.e(TAG, "【*****】 parsePacket BLOB_OPCODE_TRANSFER_START data length invalid!");
                    }
                }
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_CANCEL:
                {
                    // Exactly 4 bytes: bytes 1–2 are the BLOB id and byte 3 the reason. Any other
                    // length changes neither field.
                    if (data.length == 4) {
                        set_BLOB_ID(CHexConver.bytesToInt(data[1], data[2]));

                        set_Reason(CHexConver.byteToInt(data[3]));
                    } else {
                        XLog.w(TAG, "【*****】 parsePacket BLOB_OPCODE_TRANSFER_CANCEL data length invalid!");
                    }
                }
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_END:
                {
                    // Exactly 3 bytes, carrying only the two-byte BLOB id at offsets 1–2.
                    if (data.length == 3) {
                        set_BLOB_ID(CHexConver.bytesToInt(data[1], data[2]));
                    } else {
                        XLog.w(TAG, "【*****】 parsePacket BLOB_OPCODE_TRANSFER_END data length invalid!");
                    }
                }
                break;
            case 8:
                {
                    // The header shared by all forms: byte 1 is the status, 2 the mode and 3 the
                    // phase. Both flags are cleared here so that only the length checks below
                    // decide them. With fewer than 4 bytes the flags keep their earlier values.
                    if (data.length >= 4) {
                        set_Status(CHexConver.byteToInt(data[1]));
                        set_Transfer_Mode(CHexConver.byteToInt(data[2]));
                        set_Transfer_Phase(CHexConver.byteToInt(data[3]));
                        set_blob_realtime_transfer(false);
                        set_blob_breakpoint_resume(false);
                    }

                    // A 6-byte message is the realtime form, adding the BLOB id at bytes 4–5. A
                    // 5-byte message matches neither branch and keeps only the header fields.
                    if (data.length == 6) {
                        set_BLOB_ID(CHexConver.bytesToInt(data[4], data[5]));
                        set_blob_realtime_transfer(true);
                    } else if (data.length > 6) {
                        set_blob_breakpoint_resume(true);
                        // Offsets match convertPacket's breakpoint form: BLOB id at 4–5, BLOB size
                        // at 6–9, block size at 10–13 and transfer MTU at 14–15.
                        if (data.length >= 16) {
                            set_BLOB_ID(CHexConver.bytesToInt(data[4], data[5]));
                            temp = new byte[4];
                            System.arraycopy(data, 6, temp, 0, 4);
                            buffer = ByteBuffer.wrap(temp);
                            buffer.order(ByteOrder.BIG_ENDIAN);
                            set_BLOB_Size(CHexConver.bytesToInt(buffer.array()));

                            temp = new byte[4];
                            System.arraycopy(data, 10, temp, 0, 4);
                            buffer = ByteBuffer.wrap(temp);
                            buffer.order(ByteOrder.BIG_ENDIAN);
                            set_Block_Size(CHexConver.bytesToInt(buffer.array()));

                            set_Transfer_MTU_Size(CHexConver.bytesToInt(data[14], data[15]));
                        }

                        // Everything after offset 15 is kept as Blocks_Not_Received. For example,
                        // an 18-byte message yields a 2-byte array made of bytes 16 and 17.
                        if (data.length > 16) {
                            temp = new byte[data.length - 16];
                            System.arraycopy(data, 16, temp, 0, data.length - 16);
                            buffer = ByteBuffer.wrap(temp);
                            buffer.order(ByteOrder.BIG_ENDIAN);
                            set_Blocks_Not_Received(buffer.array());
                        }
                    }
                }
                break;
            case RCSP.BLOB_OPCODE_BLOCK_GET:
                {
                    if (data.length > 1) {
                        XLog.w(TAG, "【*****】 parsePacket BLOB_OPCODE_BLOCK_GET data length invalid!");
                    }
                }
                break;
            case RCSP.BLOB_OPCODE_BLOCK_START:
                {
                    // Exactly 5 bytes: the block number at 1–2 and the chunk size at 3–4.
                    if (data.length == 5) {
                        set_Block_Number(CHexConver.bytesToInt(data[1], data[2]));

                        set_Chunk_Size(CHexConver.bytesToInt(data[3], data[4]));
                    } else {
                        XLog.w(TAG, "【*****】 parsePacket BLOB_OPCODE_BLOCK_START data length invalid!");
                    }
                }
                break;
            case RCSP.BLOB_OPCODE_BLOCK_STATUS:
                {
                    // The fixed part is 7 bytes: status, format, block number at 3–4 and chunk
                    // size at 5–6.
                    if (data.length >= 7) {
                        set_Status(CHexConver.byteToInt(data[1]));

                        set_Format(CHexConver.byteToInt(data[2]));

                        set_Block_Number(CHexConver.bytesToInt(data[3], data[4]));

                        set_Chunk_Size(CHexConver.bytesToInt(data[5], data[6]));
                    } else {
                        XLog.w(TAG, "【*****】 parsePacket BLOB_OPCODE_BLOCK_STATUS data length invalid!");
                    }

                    // A length above 7 implies the branch above ran, so Format here is the value
                    // just parsed, not one left from earlier. Trailing bytes are kept only for
                    // format 2; for any other format they are dropped.
                    if (data.length > 7 && Format == 2) {
                        temp = new byte[data.length - 7];
                        System.arraycopy(data, 7, temp, 0, data.length - 7);
                        buffer = ByteBuffer.wrap(temp);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        set_Missing_Chunks(buffer.array());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Encodes the fields into a new array whose size depends on the opcode and, for some opcodes,
     * on the flags or stored arrays. An unknown opcode falls to default and returns the initial
     * single byte, which is zero, without even the opcode written into it.
     */
    @Override
    public byte[] convertPacket() {
        int blobOpcode = 0;
        byte[] data = new byte[1];
        blobOpcode = getBlobOpcode();

        switch (blobOpcode) {
            case 1:
                {
                    int offset = 0;
                    byte[] temp = null;
                    ByteBuffer buffer = null;
                    data = new byte[6];
                    // Every case writes the opcode as byte 0 and then advances offset field by
                    // field. The allocated size must equal the sum of those steps, or arraycopy
                    // will throw.
                    System.arraycopy(new byte[]{CHexConver.intToByte(blobOpcode)}, 0, data, 0, 1);
                    offset += 1;
                    System.arraycopy(new byte[]{CHexConver.intToByte(get_Blob_Case_Id())}, 0, data, offset, 1);
                    offset += 1;

                    // A two-byte field takes the last two of the four bytes that intToBigBytes
                    // returns. Whatever the upper two bytes hold is not written.
                    temp = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Blob_Control()), 0, temp, 0, 4);
                    buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    System.arraycopy(buffer.array(), 2, data, offset, 2);
                    offset += 2;

                    temp = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Blob_Case_RecordId()), 0, temp, 0, 4);
                    buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    System.arraycopy(buffer.array(), 2, data, offset, 2);
                }
                break;
            case RCSP.BLOB_OPCODE_INFORMATION_GET:
                {
                    data = new byte[1];
                    System.arraycopy(new byte[]{CHexConver.intToByte(blobOpcode)}, 0, data, 0, 1);
                }
                break;
            case RCSP.BLOB_OPCODE_INFORMATION_STATUS:
                {
                    int offset = 0;
                    byte[] temp = null;
                    // Mirrors the 20-byte layout that parsePacket reads, field for field and at
                    // the same offsets.
                    data = new byte[20];
                    System.arraycopy(new byte[]{CHexConver.intToByte(blobOpcode)}, 0, data, 0, 1);
                    offset += 1;

                    temp = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Max_Block_Size()), 0, temp, 0, 4);
                    ByteBuffer buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    System.arraycopy(buffer.array(), 0, data, offset, 4);
                    offset += 4;

                    temp = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Min_Block_Size()), 0, temp, 0, 4);
                    buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    System.arraycopy(buffer.array(), 0, data, offset, 4);
                    offset += 4;

                    temp = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Max_Total_chunks()), 0, temp, 0, 4);
                    buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    System.arraycopy(buffer.array(), 2, data, offset, 2);
                    offset += 2;

                    temp = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Max_Chunk_Size()), 0, temp, 0, 4);
                    buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    System.arraycopy(buffer.array(), 2, data, offset, 2);
                    offset += 2;

                    temp = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Max_BLOB_Size()), 0, temp, 0, 4);
                    buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    System.arraycopy(buffer.array(), 0, data, offset, 4);
                    offset += 4;

                    temp = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Server_MTU_Size()), 0, temp, 0, 4);
                    buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    System.arraycopy(buffer.array(), 2, data, offset, 2);
                    offset += 2;

                    // Only the first byte of what intToBytes returns is copied into the last slot,
                    // at offset 19.
                    System.arraycopy(CHexConver.intToBytes(get_Supported_Transfer_Mode()), 0, data, offset, 1);
                }
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_GET:
                {
                    data = new byte[1];
                    System.arraycopy(new byte[]{CHexConver.intToByte(blobOpcode)}, 0, data, 0, 1);
                }
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_START:
                {
                    int offset = 0;
                    byte[] temp = null;
                    // The realtime flag decides the size. False gives 14 bytes, ending with the
                    // four-byte BLOB size at offsets 10–13. True gives 10 bytes, which stop after
                    // the client MTU. These are the two lengths parsePacket recognizes.
                    if (!get_blob_realtime_transfer()) {
                        data = new byte[14];
                        System.arraycopy(new byte[]{CHexConver.intToByte(blobOpcode)}, 0, data, 0, 1);
                        offset += 1;

                        // The mode is one byte: the first byte of what intToBytes returns.
                        System.arraycopy(CHexConver.intToBytes(get_Transfer_Mode()), 0, data, offset, 1);
                        offset += 1;

                        temp = new byte[4];
                        System.arraycopy(CHexConver.intToBigBytes(get_BLOB_ID()), 0, temp, 0, 4);
                        ByteBuffer buffer = ByteBuffer.wrap(temp);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        System.arraycopy(buffer.array(), 2, data, offset, 2);
                        offset += 2;

                        temp = new byte[4];
                        System.arraycopy(CHexConver.intToBigBytes(get_Block_Size()), 0, temp, 0, 4);
                        buffer = ByteBuffer.wrap(temp);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        System.arraycopy(buffer.array(), 0, data, offset, 4);
                        offset += 4;

                        temp = new byte[4];
                        System.arraycopy(CHexConver.intToBigBytes(get_Client_MTU_Size()), 0, temp, 0, 4);
                        buffer = ByteBuffer.wrap(temp);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        System.arraycopy(buffer.array(), 2, data, offset, 2);
                        offset += 2;

                        temp = new byte[4];
                        System.arraycopy(CHexConver.intToBigBytes(get_BLOB_Size()), 0, temp, 0, 4);
                        buffer = ByteBuffer.wrap(temp);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        System.arraycopy(buffer.array(), 0, data, offset, 4);
                    } else {
                        // The realtime form is the same as the branch above minus the trailing
                        // BLOB size, so BLOB_Size is not sent here.
                        data = new byte[10];
                        System.arraycopy(new byte[]{CHexConver.intToByte(blobOpcode)}, 0, data, 0, 1);
                        offset += 1;

                        System.arraycopy(CHexConver.intToBytes(get_Transfer_Mode()), 0, data, offset, 1);
                        offset += 1;

                        temp = new byte[4];
                        System.arraycopy(CHexConver.intToBigBytes(get_BLOB_ID()), 0, temp, 0, 4);
                        ByteBuffer buffer = ByteBuffer.wrap(temp);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        System.arraycopy(buffer.array(), 2, data, offset, 2);
                        offset += 2;

                        temp = new byte[4];
                        System.arraycopy(CHexConver.intToBigBytes(get_Block_Size()), 0, temp, 0, 4);
                        buffer = ByteBuffer.wrap(temp);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        System.arraycopy(buffer.array(), 0, data, offset, 4);
                        offset += 4;

                        temp = new byte[4];
                        System.arraycopy(CHexConver.intToBigBytes(get_Client_MTU_Size()), 0, temp, 0, 4);
                        buffer = ByteBuffer.wrap(temp);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        System.arraycopy(buffer.array(), 2, data, offset, 2);
                    }
                }
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_CANCEL:
                {
                    int offset = 0;
                    byte[] temp = null;
                    // Four bytes: opcode, two-byte BLOB id, then the low-order byte of the reason
                    // as produced by intToByte.
                    data = new byte[4];
                    System.arraycopy(new byte[]{CHexConver.intToByte(blobOpcode)}, 0, data, 0, 1);
                    offset += 1;

                    temp = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_BLOB_ID()), 0, temp, 0, 4);
                    ByteBuffer buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    System.arraycopy(buffer.array(), 2, data, offset, 2);
                    offset += 2;

                    System.arraycopy(new byte[]{CHexConver.intToByte(get_Reason())}, 0, data, offset, 1);
                }
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_END:
                {
                    int offset = 0;
                    byte[] temp = null;
                    // Three bytes: opcode and the two-byte BLOB id, matching the exact length
                    // parsePacket requires.
                    data = new byte[3];
                    System.arraycopy(new byte[]{CHexConver.intToByte(blobOpcode)}, 0, data, 0, 1);
                    offset += 1;

                    temp = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_BLOB_ID()), 0, temp, 0, 4);
                    ByteBuffer buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    System.arraycopy(buffer.array(), 2, data, offset, 2);
                }
                break;
            case 8:
                {
                    int offset = 0;
                    // Three forms, chosen by the flags. Realtime is tested before breakpoint
                    // resume, so if both flags are true the 6-byte realtime form is written.
                    if (!get_blob_realtime_transfer() && !get_blob_breakpoint_resume()) {
                        data = new byte[4];
                        System.arraycopy(new byte[]{CHexConver.intToByte(blobOpcode)}, 0, data, 0, 1);
                        offset += 1;

                        System.arraycopy(new byte[]{CHexConver.intToByte(get_Status())}, 0, data, offset, 1);
                        offset += 1;

                        System.arraycopy(new byte[]{CHexConver.intToByte(get_Transfer_Mode())}, 0, data, offset, 1);
                        offset += 1;

                        System.arraycopy(new byte[]{CHexConver.intToByte(get_Transfer_Phase())}, 0, data, offset, 1);
                    } else if (get_blob_realtime_transfer()) {
                        byte[] temp = null;
                        data = new byte[6];
                        System.arraycopy(new byte[]{CHexConver.intToByte(blobOpcode)}, 0, data, 0, 1);
                        offset += 1;

                        System.arraycopy(new byte[]{CHexConver.intToByte(get_Status())}, 0, data, offset, 1);
                        offset += 1;

                        System.arraycopy(new byte[]{CHexConver.intToByte(get_Transfer_Mode())}, 0, data, offset, 1);
                        offset += 1;

                        System.arraycopy(new byte[]{CHexConver.intToByte(get_Transfer_Phase())}, 0, data, offset, 1);
                        offset += 1;

                        temp = new byte[4];
                        System.arraycopy(CHexConver.intToBigBytes(get_BLOB_ID()), 0, temp, 0, 4);
                        ByteBuffer buffer = ByteBuffer.wrap(temp);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        System.arraycopy(buffer.array(), 2, data, offset, 2);
                    } else if (get_blob_breakpoint_resume()) {
                        byte[] temp = null;
                        byte[] temp_set  = null;
                        ByteBuffer buffer = null;
                        int missing_chunck_size = 0;

                        // total_chunks is the number of Block_Size pieces needed to cover
                        // BLOB_Size, and total_chunck_block_num is that count divided by eight,
                        // rounded up. For example, a BLOB_Size of 1000 and a Block_Size of 256
                        // give ceil(3.906) = 4, then ceil(4 / 8.0) = 1.
                        int total_chunks = (int) Math.ceil((double)get_BLOB_Size() / get_Block_Size());
                        int total_chunck_block_num =  (int)Math.ceil(total_chunks / 8.0);

                        // There are 16 fixed bytes: opcode, status, mode, phase, the two-byte id,
                        // the four-byte size, the four-byte block size and the two-byte MTU. Then
                        // come the trailing bytes. The example above gives 17 bytes.
                        missing_chunck_size = 16 + total_chunck_block_num;
                        data = new byte[missing_chunck_size];

                        System.arraycopy(new byte[]{CHexConver.intToByte(blobOpcode)}, 0, data, offset, 1);
                        offset += 1;

                        System.arraycopy(new byte[]{CHexConver.intToByte(get_Status())}, 0, data, offset, 1);
                        offset += 1;

                        System.arraycopy(new byte[]{CHexConver.intToByte(get_Transfer_Mode())}, 0, data, offset, 1);
                        offset += 1;

                        System.arraycopy(new byte[]{CHexConver.intToByte(get_Transfer_Phase())}, 0, data, offset, 1);
                        offset += 1;

                        //ID
                        temp = new byte[4];
                        System.arraycopy(CHexConver.intToBigBytes(get_BLOB_ID()), 0, temp, 0, 4);
                        buffer = ByteBuffer.wrap(temp);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        System.arraycopy(buffer.array(), 2, data, offset, 2);
                        offset += 2;

                        //SIZE
                        temp = new byte[4];
                        System.arraycopy(CHexConver.intToBigBytes(get_BLOB_Size()), 0, temp, 0, 4);
                        buffer = ByteBuffer.wrap(temp);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        System.arraycopy(buffer.array(), 0, data, offset, 4);
                        offset += 4;

                        //Block_Size
                        temp = new byte[4];
                        System.arraycopy(CHexConver.intToBigBytes(get_Block_Size()), 0, temp, 0, 4);
                        buffer = ByteBuffer.wrap(temp);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        System.arraycopy(buffer.array(), 0, data, offset, 4);
                        offset += 4;

                        //Transfer_MTU_Size
                        temp = new byte[4];
                        System.arraycopy(CHexConver.intToBigBytes(get_Transfer_MTU_Size()), 0, temp, 0, 4);
                        buffer = ByteBuffer.wrap(temp);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        System.arraycopy(buffer.array(), 2, data, offset, 2);
                        offset += 2;

                        // Blocks_Not_Received fills the tail from offset 16. A null array leaves
                        // the tail all zeros.
                        temp_set = get_Blocks_Not_Received();
                        int len = (temp_set != null ? temp_set.length : 0 );
                        // The mismatch is only logged, and encoding continues.
                        if (len !=  total_chunck_block_num) {
                            XLog.e(TAG, "【*****convertPacket Blocks_Not_Received data not match!");
                        }
                        if (temp_set != null) {
                            buffer = ByteBuffer.wrap(temp_set);
                            buffer.order(ByteOrder.BIG_ENDIAN);
                            temp = buffer.array();
                            // A shorter array is copied in and the remaining tail bytes stay zero.
                            // A longer array is not copied at all, so the tail stays all zeros
                            // rather than being truncated.
                            if (total_chunck_block_num >= len) {
                                System.arraycopy(temp, 0, data, offset, len);
                            }
                        }
                    }
                }
                break;
            case RCSP.BLOB_OPCODE_BLOCK_GET:
                {
                    data = new byte[1];
                    System.arraycopy(new byte[]{CHexConver.intToByte(blobOpcode)}, 0, data, 0, 1);
                }
                break;
            case RCSP.BLOB_OPCODE_BLOCK_START:
                {
                    int offset = 0;
                    byte[] temp = null;
                    data = new byte[5];
                    System.arraycopy(new byte[]{CHexConver.intToByte(blobOpcode)}, 0, data, 0, 1);
                    offset += 1;

                    temp = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Block_Number()), 0, temp, 0, 4);
                    ByteBuffer buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    System.arraycopy(buffer.array(), 2, data, offset, 2);
                    offset += 2;

                    temp = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Chunk_Size()), 0, temp, 0, 4);
                    buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    System.arraycopy(buffer.array(), 2, data, offset, 2);
                }
                break;
            case RCSP.BLOB_OPCODE_BLOCK_STATUS:
                {
                    int offset = 0;
                    byte[] temp = null;
                    byte[] missing_chunks = null;
                    int missing_chunck_size = 0;
                    ByteBuffer buffer = null;

                    // 如果是 Missing 相关的，就先获取一下大小
                    if (get_Format() == 2) {
                        missing_chunks = get_Missing_Chunks();
                        missing_chunck_size = (missing_chunks != null ? missing_chunks.length : 0);
                        data = new byte[7 + missing_chunck_size];
                    } else {
                        data = new byte[ 7 + missing_chunck_size];
                    }
                    System.arraycopy(new byte[]{CHexConver.intToByte(blobOpcode)}, 0, data, offset, 1);
                    offset += 1;

                    System.arraycopy(new byte[]{CHexConver.intToByte(get_Status())}, 0, data, offset, 1);
                    offset += 1;

                    System.arraycopy(new byte[]{CHexConver.intToByte(get_Format())}, 0, data, offset, 1);
                    offset += 1;

                    temp = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Block_Number()), 0, temp, 0, 4);
                    buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    System.arraycopy(buffer.array(), 2, data, offset, 2);
                    offset += 2;

                    temp = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Chunk_Size()), 0, temp, 0, 4);
                    buffer = ByteBuffer.wrap(temp);
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    System.arraycopy(buffer.array(), 2, data, offset, 2);
                    offset += 2;

                    // The null check matches the length computed above. A null array under format
                    // 2 gave a size of 0, so nothing is appended.
                    if (get_Format() == 2 && missing_chunks != null) {
                        buffer = ByteBuffer.wrap(missing_chunks);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        System.arraycopy(buffer.array(), 0, data, offset, missing_chunck_size);
                    }
                }
                break;
            default:
                break;
        }

        return data;
    }

    /**
     * Produces a log string for the current opcode. Opcodes with no case here, such as the GET
     * messages, get an empty parameter part.
     */
    @Override
    public String toString() {
        int blobOpcode = getBlobOpcode();
        String paramString = "";
        switch (blobOpcode) {
            case 1:
                paramString = "{Blob_Case_Id = 0x"+ CHexConver.intToHexString(get_Blob_Case_Id()) +
                        ", Blob_Control = 0x"+ CHexConver.intToHexString(get_Blob_Control()) +
                        ", Blob_Case_RecordId = 0x"+ CHexConver.intToHexString(get_Blob_Case_RecordId()) + "}";
                break;
            case RCSP.BLOB_OPCODE_INFORMATION_STATUS:
                paramString = "{Max_Block_Size = 0x"+ CHexConver.intToHexString(get_Max_Block_Size()) +
                        ", Min_Block_Size = 0x"+ CHexConver.intToHexString(get_Min_Block_Size()) +
                        ", Max_Total_chunks = 0x"+ CHexConver.intToHexString(get_Max_Total_chunks()) +
                        ", Max_Chunk_Size = 0x"+ CHexConver.intToHexString(get_Max_Chunk_Size()) +
                        ", Max_BLOB_Size = 0x"+ CHexConver.intToHexString(get_Max_BLOB_Size()) +
                        ", Server_MTU_Size = 0x"+ CHexConver.intToHexString(get_Server_MTU_Size()) +
                        ", Supported_Transfer_Mode = 0x"+ CHexConver.intToHexString(get_Supported_Transfer_Mode()) + "}";
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_START:
                paramString = "{Transfer_Mode = 0x"+ CHexConver.intToHexString(get_Transfer_Mode()) +
                        ", BLOB_ID = 0x"+ CHexConver.intToHexString(get_BLOB_ID()) +
                        ", BLOB_Size = 0x"+ CHexConver.intToHexString(get_BLOB_Size()) +
                        ", Block_Size = 0x"+ CHexConver.intToHexString(get_Block_Size()) +
                        ", Client_MTU_Size = 0x"+ CHexConver.intToHexString(get_Client_MTU_Size()) +
                        ", BLOB_Size = 0x"+ CHexConver.intToHexString(get_BLOB_Size()) + "}";
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_CANCEL:
                paramString = "{BLOB_ID = 0x"+ CHexConver.intToHexString(get_BLOB_ID()) +
                        ", Reason = 0x"+ CHexConver.intToHexString(get_Reason()) + "}";
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_END:
                paramString = "{BLOB_ID = 0x"+ CHexConver.intToHexString(get_BLOB_ID()) + "}";
                break;
            case 8:
                {
                    // The not-received bytes are shown as hex only when present and non-empty, so
                    // an absent array prints as a bare "0x".
                    byte[] temp =  get_Blocks_Not_Received();
                    paramString = "{Transfer_Status = 0x"+ CHexConver.intToHexString(get_Status()) +
                            ", Transfer_Mode = 0x"+ CHexConver.intToHexString(get_Transfer_Mode()) +
                            ", Transfer_Phase = 0x"+ CHexConver.intToHexString(get_Transfer_Phase()) +
                            ", BLOB_ID = 0x"+ CHexConver.intToHexString(get_BLOB_ID()) +
                            ", BLOB_Size = 0x"+ CHexConver.intToHexString(get_BLOB_Size()) +
                            ", Block_Size = 0x"+ CHexConver.intToHexString(get_Block_Size()) +
                            ", Transfer_MTU_Size = 0x"+ CHexConver.intToHexString(get_Transfer_MTU_Size()) +
                            ", Blocks_Not_Received = 0x"+ (temp != null && temp.length > 0 ? CHexConver.byte2HexStr(temp, temp.length) : "") + "}";
                }
                break;
            case RCSP.BLOB_OPCODE_BLOCK_START:
                paramString = "{Block_Number = 0x"+ CHexConver.intToHexString(get_Block_Number()) +
                        ", Chunk_Size = 0x"+ CHexConver.intToHexString(get_Chunk_Size()) + "}";
                break;
            case RCSP.BLOB_OPCODE_BLOCK_STATUS:
                // Missing_Chunks is shown only for format 2, matching the only format under which
                // parsePacket stores it and convertPacket sends it.
                if (get_Format() != 2) {
                    paramString = "{Status = 0x"+ CHexConver.intToHexString(get_Status()) +
                            ", Format = 0x"+ CHexConver.intToHexString(get_Format()) +
                            ", Block_Number = 0x"+ CHexConver.intToHexString(get_Block_Number()) +
                            ", Chunk_Size = 0x"+ CHexConver.intToHexString(get_Chunk_Size()) + "}";
                } else {
                    byte[] temp =  get_Missing_Chunks();
                    paramString = "{Status = 0x"+ CHexConver.intToHexString(get_Status()) +
                            ", Format = 0x"+ CHexConver.intToHexString(get_Format()) +
                            ", Block_Number = 0x"+ CHexConver.intToHexString(get_Block_Number()) +
                            ", Chunk_Size = 0x"+ CHexConver.intToHexString(get_Chunk_Size()) +
                            ", Missing_Chunks = 0x"+ (temp != null ? CHexConver.byte2HexStr(temp, temp.length) : "") + "}";
                }
                break;
            default:
                break;
        }

        // The opcode is shown through RCSP.blob_opcode2Msg rather than as a number, followed by
        // the fields chosen above.
        return "blob_opcode:" + RCSP.blob_opcode2Msg(blobOpcode)
                + ", param:" + paramString;
    }

}
