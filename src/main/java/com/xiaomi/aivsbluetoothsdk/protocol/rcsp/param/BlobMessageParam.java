/*
 * Builds and parses the parameter bytes of BLOB messages, choosing a byte layout from the opcode
 * held in blob_opcode. A sender sets the opcode and the fields that layout needs, then calls
 * getParamData. A receiver calls parsePacket, which reads the opcode from the first byte and fills
 * only the fields that layout carries, so every other field keeps its earlier value. Opcode 8 and
 * TRANSFER_START each have more than one layout. getParamData picks among them by the realtime and
 * breakpoint-resume flags, and parsePacket picks by packet length and sets those flags, so a
 * parsed object re-encodes in the same form. Fields sit at fixed offsets after the opcode byte,
 * and two variable-length bitmaps can trail the fixed part.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.constant.RCSP;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Holds the fields of every BLOB layout in one mutable object. Nothing is cleared between calls,
 * so an instance reused for another opcode, or for a shorter packet, keeps old values in any field
 * the new layout does not write.
 */
public class BlobMessageParam extends BaseParam {
    /**
     * Log tag for the length-mismatch warnings and errors raised while encoding and decoding.
     */
    private static String TAG = "BlobMessageParam";
    /**
     * Selects the case used in getParamData, parsePacket and toString. Every matched encode case
     * writes it as the single byte at offset 0.
     */
    private int blob_opcode;
    /**
     * Single-byte fields. Status sits at offset 1 of opcode 8 and BLOCK_STATUS. Transfer_Mode sits
     * at offset 1 of TRANSFER_START and offset 2 of opcode 8. Transfer_Phase sits at offset 3 of
     * opcode 8.
     */
    private int Status;
    private int Transfer_Mode;
    private int Transfer_Phase;
    /**
     * Carried as a two-byte field in TRANSFER_START, TRANSFER_CANCEL, TRANSFER_END and the longer
     * opcode 8 forms. Only bytes 2 and 3 of the four produced by CHexConver.intToBigBytes are
     * copied.
     */
    private int BLOB_ID;
    /**
     * Written as four bytes. Divided by Block_Size to size the Blocks_Not_Received bitmap.
     */
    private int BLOB_Size;
    /**
     * Written as four bytes. It is the divisor for the block bitmap and the dividend for the chunk
     * bitmap, so it must be set before either bitmap layout is encoded.
     */
    private int Block_Size;
    /**
     * Appears only in the breakpoint-resume form of opcode 8, as two bytes at offset 14.
     * TRANSFER_START carries Client_MTU_Size in that role instead.
     */
    private int Transfer_MTU_Size;
    /**
     * Two bytes, at offset 3 of BLOCK_STATUS and offset 1 of BLOCK_START.
     */
    private int Block_Number;
    /**
     * Two bytes, at offset 5 of BLOCK_STATUS and offset 3 of BLOCK_START. It is also the divisor
     * that sizes the Missing_Chunks bitmap.
     */
    private int Chunk_Size;
    /**
     * One byte at offset 2 of BLOCK_STATUS. Only the value 2 makes that layout carry the
     * Missing_Chunks bitmap, both when encoding and when decoding.
     */
    private int Format;
    /**
     * These capacity fields, down to Supported_Transfer_Mode, appear only in the 20-byte
     * INFORMATION_STATUS layout.
     */
    private int Max_Block_Size;
    private int Min_Block_Size;
    private int Max_Total_chunks;
    private int Max_Chunk_Size;
    private int Max_BLOB_Size;
    private int Server_MTU_Size;
    private int Supported_Transfer_Mode;
    /**
     * Bitmap sized at one bit per block of the BLOB, rounded up to whole bytes. It trails the 16
     * fixed bytes of the breakpoint-resume form of opcode 8.
     */
    private byte[] Blocks_Not_Received;
    /**
     * Bitmap sized at one bit per chunk of a block, rounded up to whole bytes. It trails the 7
     * fixed bytes of BLOCK_STATUS when Format is 2.
     */
    private byte[] Missing_Chunks;
    /**
     * Two bytes at offset 8 in both TRANSFER_START forms.
     */
    private int Client_MTU_Size;
    /**
     * One byte at offset 3 of TRANSFER_CANCEL.
     */
    private int Reason;
    /**
     * This field and the two after it belong only to opcode 1: case id at offset 1, record id at
     * offsets 4 and 5, control at offsets 2 and 3.
     */
    private int blob_case_id;
    private int blob_case_record_id;
    private int blob_control;
    /**
     * Layout switches for TRANSFER_START and opcode 8. When both are true, realtime wins, because
     * getParamData tests it first.
     */
    private boolean is_blob_realtime_transfer = false;
    private boolean is_blob_breakpoint_resume = false;

    /**
     * Leaves blob_opcode at 0 until setBlobOpcode or parsePacket supplies one.
     */
    public BlobMessageParam() {
    }
    public BlobMessageParam(int blob_opcode) {
        this.blob_opcode = blob_opcode;
    }

    public int getBlobOpcode() {
        return blob_opcode;
    }

    public void setBlobOpcode(int op_code) {
        this.blob_opcode = op_code;
    }

    /**
     * Returns a new array whose length is fixed by the opcode's layout. For the two bitmap
     * layouts, the length is derived from the size fields instead. The fields for that layout must
     * be set first, because unset ints are encoded as zero.
     */
    @Override
    public byte[] getParamData() {
        // An opcode matched by no case returns this one zero byte, with no opcode written into it.
        byte[] param = new byte[1];
        switch (getBlobOpcode()) {
            // Six bytes: opcode, case id, control at offsets 2 and 3, and record id at offsets 4
            // and 5.
            case 1:
                param = new byte[6];
                System.arraycopy(new byte[]{CHexConver.intToByte(getBlobOpcode())}, 0, param, 0, 1);
                System.arraycopy(new byte[]{CHexConver.intToByte(get_Blob_Case_Id())}, 0, param, 1, 1);
                byte[] Blob_Control_Bytes = new byte[4];
                // For each 16-bit field, the value is expanded to four bytes and bytes 2 and 3 are
                // copied. 32-bit fields copy all four bytes from index 0. The same pattern repeats
                // for every multi-byte field below.
                System.arraycopy(CHexConver.intToBigBytes(get_Blob_Control()), 0, Blob_Control_Bytes, 0, 4);
                ByteBuffer byteBuffer_Blob_Control = ByteBuffer.wrap(Blob_Control_Bytes);
                byteBuffer_Blob_Control.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                System.arraycopy(byteBuffer_Blob_Control.array(), 2, param, 2, 2);
                byte[] Blob_Case_RecordId_Bytes = new byte[4];
                System.arraycopy(CHexConver.intToBigBytes(get_Blob_Case_RecordId()), 0, Blob_Case_RecordId_Bytes, 0, 4);
                ByteBuffer byteBuffer_Blob_Case_RecordId = ByteBuffer.wrap(Blob_Case_RecordId_Bytes);
                byteBuffer_Blob_Case_RecordId.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                System.arraycopy(byteBuffer_Blob_Case_RecordId.array(), 2, param, 4, 2);
                break;
            // A request with no payload: the array holds the opcode alone. TRANSFER_GET and
            // BLOCK_GET below are built the same way.
            case RCSP.BLOB_OPCODE_INFORMATION_GET:
                param = new byte[1];
                System.arraycopy(new byte[]{CHexConver.intToByte(getBlobOpcode())}, 0, param, 0, 1);
                break;
            case RCSP.BLOB_OPCODE_INFORMATION_STATUS:
                // Twenty bytes: opcode; Max_Block_Size at 1 to 4; Min_Block_Size at 5 to 8;
                // Max_Total_chunks at 9 and 10; Max_Chunk_Size at 11 and 12; Max_BLOB_Size at 13
                // to 16; Server_MTU_Size at 17 and 18; Supported_Transfer_Mode at 19. parsePacket
                // reads the same offsets.
                param = new byte[20];
                System.arraycopy(new byte[]{CHexConver.intToByte(getBlobOpcode())}, 0, param, 0, 1);
                byte[] Max_Block_Size_Bytes = new byte[4];
                System.arraycopy(CHexConver.intToBigBytes(get_Max_Block_Size()), 0, Max_Block_Size_Bytes, 0, 4);
                ByteBuffer byteBuffer_Max_Block_Size = ByteBuffer.wrap(Max_Block_Size_Bytes);
                byteBuffer_Max_Block_Size.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                System.arraycopy(byteBuffer_Max_Block_Size.array(), 0, param, 1, 4);
                byte[] Min_Block_Size_Bytes = new byte[4];
                System.arraycopy(CHexConver.intToBigBytes(get_Min_Block_Size()), 0, Min_Block_Size_Bytes, 0, 4);
                ByteBuffer byteBuffer_Min_Block_Size = ByteBuffer.wrap(Min_Block_Size_Bytes);
                byteBuffer_Min_Block_Size.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                System.arraycopy(byteBuffer_Min_Block_Size.array(), 0, param, 5, 4);
                byte[] Max_Total_chunks_Bytes = new byte[4];
                System.arraycopy(CHexConver.intToBigBytes(get_Max_Total_chunks()), 0, Max_Total_chunks_Bytes, 0, 4);
                ByteBuffer byteBuffer_Max_Total_chunks = ByteBuffer.wrap(Max_Total_chunks_Bytes);
                byteBuffer_Max_Total_chunks.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                System.arraycopy(byteBuffer_Max_Total_chunks.array(), 2, param, 9, 2);
                byte[] Max_Chunk_Size_Bytes = new byte[4];
                System.arraycopy(CHexConver.intToBigBytes(get_Max_Chunk_Size()), 0, Max_Chunk_Size_Bytes, 0, 4);
                ByteBuffer byteBuffer_Max_Chunk_Size = ByteBuffer.wrap(Max_Chunk_Size_Bytes);
                byteBuffer_Max_Chunk_Size.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                System.arraycopy(byteBuffer_Max_Chunk_Size.array(), 2, param, 11, 2);
                byte[] Max_BLOB_Size_Bytes = new byte[4];
                System.arraycopy(CHexConver.intToBigBytes(get_Max_BLOB_Size()), 0, Max_BLOB_Size_Bytes, 0, 4);
                ByteBuffer byteBuffer_Max_BLOB_Size = ByteBuffer.wrap(Max_BLOB_Size_Bytes);
                byteBuffer_Max_BLOB_Size.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                System.arraycopy(byteBuffer_Max_BLOB_Size.array(), 0, param, 13, 4);
                byte[] Server_MTU_Size_Bytes = new byte[4];
                System.arraycopy(CHexConver.intToBigBytes(get_Server_MTU_Size()), 0, Server_MTU_Size_Bytes, 0, 4);
                ByteBuffer byteBuffer_Server_MTU_Size = ByteBuffer.wrap(Server_MTU_Size_Bytes);
                byteBuffer_Server_MTU_Size.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                System.arraycopy(byteBuffer_Server_MTU_Size.array(), 2, param, 17, 2);
                // Copies the first byte of CHexConver.intToBytes output rather than using
                // intToByte. Transfer_Mode in TRANSFER_START is written the same way.
                System.arraycopy(CHexConver.intToBytes(get_Supported_Transfer_Mode()), 0, param, 19, 1);
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_GET:
                param = new byte[1];
                System.arraycopy(new byte[]{CHexConver.intToByte(getBlobOpcode())}, 0, param, 0, 1);
                break;
            // The realtime form is ten bytes and has no BLOB_Size. The other form appends
            // BLOB_Size at offset 10, for fourteen bytes. parsePacket tells them apart by exactly
            // these two lengths.
            case RCSP.BLOB_OPCODE_TRANSFER_START:
                //realtime transfer
                if (get_blob_realtime_transfer()) {
                    param = new byte[10];
                    System.arraycopy(new byte[]{CHexConver.intToByte(getBlobOpcode())}, 0, param, 0, 1);
                    System.arraycopy(CHexConver.intToBytes(get_Transfer_Mode()), 0, param, 1, 1);
                    byte[] BLOB_ID_Bytes = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_BLOB_ID()), 0, BLOB_ID_Bytes, 0, 4);
                    ByteBuffer byteBuffer_BLOB_ID_Bytes = ByteBuffer.wrap(BLOB_ID_Bytes);
                    byteBuffer_BLOB_ID_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    System.arraycopy(byteBuffer_BLOB_ID_Bytes.array(), 2, param, 2, 2);
                    byte[] Block_Size_Bytes = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Block_Size()), 0, Block_Size_Bytes, 0, 4);
                    ByteBuffer byteBuffer_Block_Size_Bytes = ByteBuffer.wrap(Block_Size_Bytes);
                    byteBuffer_Block_Size_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    System.arraycopy(byteBuffer_Block_Size_Bytes.array(), 0, param, 4, 4);
                    byte[] Client_MTU_Size_Bytes = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Client_MTU_Size()), 0, Client_MTU_Size_Bytes, 0, 4);
                    ByteBuffer byteBuffer_Client_MTU_Size_Bytes = ByteBuffer.wrap(Client_MTU_Size_Bytes);
                    byteBuffer_Client_MTU_Size_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    System.arraycopy(byteBuffer_Client_MTU_Size_Bytes.array(), 2, param, 8, 2);

                } else {
                    // The first ten bytes match the realtime form byte for byte, so the two forms
                    // differ only by the trailing four-byte BLOB_Size.
                    param = new byte[14];
                    System.arraycopy(new byte[]{CHexConver.intToByte(getBlobOpcode())}, 0, param, 0, 1);
                    System.arraycopy(CHexConver.intToBytes(get_Transfer_Mode()), 0, param, 1, 1);
                    byte[] BLOB_ID_Bytes = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_BLOB_ID()), 0, BLOB_ID_Bytes, 0, 4);
                    ByteBuffer byteBuffer_BLOB_ID_Bytes = ByteBuffer.wrap(BLOB_ID_Bytes);
                    byteBuffer_BLOB_ID_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    System.arraycopy(byteBuffer_BLOB_ID_Bytes.array(), 2, param, 2, 2);
                    byte[] Block_Size_Bytes = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Block_Size()), 0, Block_Size_Bytes, 0, 4);
                    ByteBuffer byteBuffer_Block_Size_Bytes = ByteBuffer.wrap(Block_Size_Bytes);
                    byteBuffer_Block_Size_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    System.arraycopy(byteBuffer_Block_Size_Bytes.array(), 0, param, 4, 4);
                    byte[] Client_MTU_Size_Bytes = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Client_MTU_Size()), 0, Client_MTU_Size_Bytes, 0, 4);
                    ByteBuffer byteBuffer_Client_MTU_Size_Bytes = ByteBuffer.wrap(Client_MTU_Size_Bytes);
                    byteBuffer_Client_MTU_Size_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    System.arraycopy(byteBuffer_Client_MTU_Size_Bytes.array(), 2, param, 8, 2);
                    byte[] BLOB_Size_Bytes = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_BLOB_Size()), 0, BLOB_Size_Bytes, 0, 4);
                    ByteBuffer byteBuffer_BLOB_Size_Bytes = ByteBuffer.wrap(BLOB_Size_Bytes);
                    byteBuffer_BLOB_Size_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    System.arraycopy(byteBuffer_BLOB_Size_Bytes.array(), 0, param, 10, 4);
                }
                break;

            // Four bytes: opcode, BLOB_ID at offsets 1 and 2, and Reason at offset 3.
            case RCSP.BLOB_OPCODE_TRANSFER_CANCEL:
                param = new byte[4];
                System.arraycopy(new byte[]{CHexConver.intToByte(getBlobOpcode())}, 0, param, 0, 1);
                byte[] BLOB_ID_Bytes = new byte[4];
                System.arraycopy(CHexConver.intToBigBytes(get_BLOB_ID()), 0, BLOB_ID_Bytes, 0, 4);
                ByteBuffer byteBuffer_BLOB_ID_Bytes = ByteBuffer.wrap(BLOB_ID_Bytes);
                byteBuffer_BLOB_ID_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                System.arraycopy(byteBuffer_BLOB_ID_Bytes.array(), 2, param, 1, 2);
                System.arraycopy(new byte[]{CHexConver.intToByte(get_Reason())}, 0, param, 3, 1);
                break;
            // Three bytes: the opcode, then BLOB_ID at offsets 1 and 2.
            case RCSP.BLOB_OPCODE_TRANSFER_END:
                param = new byte[3];
                System.arraycopy(new byte[]{CHexConver.intToByte(getBlobOpcode())}, 0, param, 0, 1);
                byte[] BLOB_ID_END_Bytes = new byte[4];
                System.arraycopy(CHexConver.intToBigBytes(get_BLOB_ID()), 0, BLOB_ID_END_Bytes, 0, 4);
                ByteBuffer byteBuffer_BLOB_ID_END_Bytes = ByteBuffer.wrap(BLOB_ID_END_Bytes);
                byteBuffer_BLOB_ID_END_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                System.arraycopy(byteBuffer_BLOB_ID_END_Bytes.array(), 2, param, 1, 2);
                break;
            // Three forms: six bytes when the realtime flag is set; sixteen bytes plus a block
            // bitmap when breakpoint-resume is set; otherwise the four header bytes only. All
            // three start with opcode, Status, Transfer_Mode and Transfer_Phase.
            case 8:
                //realtime transfer
                if (get_blob_realtime_transfer()) {
                    // Six bytes: the four header bytes followed by BLOB_ID at offsets 4 and 5.
                    param = new byte[6];
                    System.arraycopy(new byte[]{CHexConver.intToByte(getBlobOpcode())}, 0, param, 0, 1);
                    System.arraycopy(new byte[]{CHexConver.intToByte(get_Status())}, 0, param, 1, 1);
                    System.arraycopy(new byte[]{CHexConver.intToByte(get_Transfer_Mode())}, 0, param, 2, 1);
                    System.arraycopy(new byte[]{CHexConver.intToByte(get_Transfer_Phase())}, 0, param, 3, 1);
                    byte[] BLOB_ID_START_Bytes = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_BLOB_ID()), 0, BLOB_ID_START_Bytes, 0, 4);
                    ByteBuffer byteBuffer_BLOB_ID_START_Bytes = ByteBuffer.wrap(BLOB_ID_START_Bytes);
                    byteBuffer_BLOB_ID_START_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    System.arraycopy(byteBuffer_BLOB_ID_START_Bytes.array(), 2, param, 4, 2);
                } else if (get_blob_breakpoint_resume()) {
                    // Blocks in the BLOB, then bytes needed at one bit per block. Example:
                    // BLOB_Size 1000 and Block_Size 256 give ceil(3.906) = 4 blocks, and ceil(4 /
                    // 8.0) = 1 byte. The division is done in double, so a zero Block_Size does not
                    // throw, which makes setting it beforehand a precondition here.
                    int Battery_Flags_bitmap_size = (int) Math.ceil((int) Math.ceil(get_BLOB_Size() * 1.0 / get_Block_Size()) / 8.0);
                    // Sixteen fixed bytes: header, BLOB_ID at 4 and 5, BLOB_Size at 6 to 9,
                    // Block_Size at 10 to 13, Transfer_MTU_Size at 14 and 15. The bitmap follows
                    // from offset 16; in the example above the array is 17 bytes.
                    param = new byte[16 + Battery_Flags_bitmap_size];
                    System.arraycopy(new byte[]{CHexConver.intToByte(getBlobOpcode())}, 0, param, 0, 1);
                    System.arraycopy(new byte[]{CHexConver.intToByte(get_Status())}, 0, param, 1, 1);
                    System.arraycopy(new byte[]{CHexConver.intToByte(get_Transfer_Mode())}, 0, param, 2, 1);
                    System.arraycopy(new byte[]{CHexConver.intToByte(get_Transfer_Phase())}, 0, param, 3, 1);
                    byte[] BLOB_ID_START_Bytes = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_BLOB_ID()), 0, BLOB_ID_START_Bytes, 0, 4);
                    ByteBuffer byteBuffer_BLOB_ID_START_Bytes = ByteBuffer.wrap(BLOB_ID_START_Bytes);
                    byteBuffer_BLOB_ID_START_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    System.arraycopy(byteBuffer_BLOB_ID_START_Bytes.array(), 2, param, 4, 2);
                    byte[] BLOB_Size_START_Bytes = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_BLOB_Size()), 0, BLOB_Size_START_Bytes, 0, 4);
                    ByteBuffer byteBuffer_BLOB_Size_START_Bytes = ByteBuffer.wrap(BLOB_Size_START_Bytes);
                    byteBuffer_BLOB_Size_START_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    System.arraycopy(byteBuffer_BLOB_Size_START_Bytes.array(), 0, param, 6, 4);
                    byte[] Block_Size_Bytes = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Block_Size()), 0, Block_Size_Bytes, 0, 4);
                    ByteBuffer byteBuffer_Block_Size_Bytes = ByteBuffer.wrap(Block_Size_Bytes);
                    byteBuffer_Block_Size_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    System.arraycopy(byteBuffer_Block_Size_Bytes.array(), 0, param, 10, 4);
                    byte[] Transfer_MTU_Size_Bytes = new byte[4];
                    System.arraycopy(CHexConver.intToBigBytes(get_Transfer_MTU_Size()), 0, Transfer_MTU_Size_Bytes, 0, 4);
                    ByteBuffer byteBuffer_Transfer_MTU_Size_Bytes = ByteBuffer.wrap(Transfer_MTU_Size_Bytes);
                    byteBuffer_Transfer_MTU_Size_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    System.arraycopy(byteBuffer_Transfer_MTU_Size_Bytes.array(), 2, param, 14, 2);
                    //get Blocks_Not_Received
                    byte[] Blocks_Not_Received = get_Blocks_Not_Received();
                    // A null bitmap counts as length 0, so the bitmap region is left as zeros
                    // rather than failing.
                    int Blocks_Not_Received_Len = Blocks_Not_Received != null ? Blocks_Not_Received.length : 0;
                    // A length mismatch is only logged. Encoding continues with the computed size,
                    // so the array length never depends on the stored bitmap.
                    if (Blocks_Not_Received_Len != Battery_Flags_bitmap_size) {
                        XLog.e(TAG, "【*****】getParamData Blocks_Not_Received data not match!");
                    }
                    ByteBuffer byteBuffer_Blocks_Not_Received = ByteBuffer.wrap(Blocks_Not_Received != null ? Blocks_Not_Received : new byte[0]);
                    byteBuffer_Blocks_Not_Received.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    byte[] Blocks_Not_Received_bytes = byteBuffer_Blocks_Not_Received.array();
                    // A stored bitmap that is shorter or equal is copied from offset 16, and any
                    // bytes after it stay zero. A longer one is not copied at all, so the whole
                    // region stays zero.
                    if (Battery_Flags_bitmap_size >= Blocks_Not_Received_Len) {
                        System.arraycopy(Blocks_Not_Received_bytes, 0, param, 16, Blocks_Not_Received_Len);
                    }
                } else {
                    // Neither flag is set: four bytes, the header only.
                    param = new byte[4];
                    System.arraycopy(new byte[]{CHexConver.intToByte(getBlobOpcode())}, 0, param, 0, 1);
                    System.arraycopy(new byte[]{CHexConver.intToByte(get_Status())}, 0, param, 1, 1);
                    System.arraycopy(new byte[]{CHexConver.intToByte(get_Transfer_Mode())}, 0, param, 2, 1);
                    System.arraycopy(new byte[]{CHexConver.intToByte(get_Transfer_Phase())}, 0, param, 3, 1);
                }
                break;

            case RCSP.BLOB_OPCODE_BLOCK_GET:
                param = new byte[1];
                System.arraycopy(new byte[]{CHexConver.intToByte(getBlobOpcode())}, 0, param, 0, 1);
                break;
            case RCSP.BLOB_OPCODE_BLOCK_STATUS:
                // Chunks per block, then bytes at one bit per chunk. Example: Block_Size 4096 and
                // Chunk_Size 256 give 16 chunks and 2 bytes, so with Format 2 the array is 9
                // bytes. Chunk_Size needs the same non-zero precondition as Block_Size above.
                int Missing_Chunks_bitmap_size = (int) Math.ceil((int) Math.ceil(get_Block_Size() * 1.0 / get_Chunk_Size()) / 8.0);
                //get Missing_Chunks
                byte[] Missing_Chunks = get_Missing_Chunks();
                int Missing_Chunks_len = Missing_Chunks != null ? Missing_Chunks.length : 0;
                //has Missing_Chunks
                if (get_Format() == 2) {
                    // Seven fixed bytes (opcode, Status, Format, Block_Number at 3 and 4,
                    // Chunk_Size at 5 and 6) plus the chunk bitmap. Any other Format gives exactly
                    // seven bytes.
                    param = new byte[7 + Missing_Chunks_bitmap_size];
                } else {
                    //无Missing_Chunks
                    param = new byte[7];
                }
                System.arraycopy(new byte[]{CHexConver.intToByte(getBlobOpcode())}, 0, param, 0, 1);
                System.arraycopy(new byte[]{CHexConver.intToByte(get_Status())}, 0, param, 1, 1);
                System.arraycopy(new byte[]{CHexConver.intToByte(get_Format())}, 0, param, 2, 1);
                byte[] Block_Number_Bytes = new byte[4];
                System.arraycopy(CHexConver.intToBigBytes(get_Block_Number()), 0, Block_Number_Bytes, 0, 4);
                ByteBuffer byteBuffer_Block_Number_Bytes = ByteBuffer.wrap(Block_Number_Bytes);
                byteBuffer_Block_Number_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                System.arraycopy(byteBuffer_Block_Number_Bytes.array(), 2, param, 3, 2);
                byte[] Chunk_Size_Bytes = new byte[4];
                System.arraycopy(CHexConver.intToBigBytes(get_Chunk_Size()), 0, Chunk_Size_Bytes, 0, 4);
                ByteBuffer byteBuffer_Chunk_Size_Bytes = ByteBuffer.wrap(Chunk_Size_Bytes);
                byteBuffer_Chunk_Size_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                System.arraycopy(byteBuffer_Chunk_Size_Bytes.array(), 2, param, 5, 2);
                //has Missing_Chunks
                if (get_Format() == 2) {
                    // As with the block bitmap, a mismatch is logged but encoding proceeds with
                    // the computed size.
                    if (Missing_Chunks_len != Missing_Chunks_bitmap_size) {
                        XLog.e(TAG, "【*****】getParamData Missing_Chunks data not match!");
                    }
                    ByteBuffer byteBuffer_Missing_Chunks = ByteBuffer.wrap(Missing_Chunks != null ? Missing_Chunks : new byte[0]);
                    byteBuffer_Missing_Chunks.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    byte[] Missing_Chunks_bytes = byteBuffer_Missing_Chunks.array();
                    // Copies a bitmap that is no longer than the computed size from offset 7. A
                    // longer one is skipped, leaving zeros.
                    if (Missing_Chunks_bitmap_size >= Missing_Chunks_len) {
                        System.arraycopy(Missing_Chunks_bytes, 0, param, 7, Missing_Chunks_len);
                    }
                }
                break;

            case RCSP.BLOB_OPCODE_BLOCK_START:
                // Five bytes: opcode, Block_Number at offsets 1 and 2, and Chunk_Size at offsets 3
                // and 4.
                param = new byte[5];
                System.arraycopy(new byte[]{CHexConver.intToByte(getBlobOpcode())}, 0, param, 0, 1);
                byte[] Block_Number_START_Bytes = new byte[4];
                System.arraycopy(CHexConver.intToBigBytes(get_Block_Number()), 0, Block_Number_START_Bytes, 0, 4);
                ByteBuffer byteBuffer_Block_Number_START_Bytes = ByteBuffer.wrap(Block_Number_START_Bytes);
                byteBuffer_Block_Number_START_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                System.arraycopy(byteBuffer_Block_Number_START_Bytes.array(), 2, param, 1, 2);
                byte[] Chunk_Size_START_Bytes = new byte[4];
                System.arraycopy(CHexConver.intToBigBytes(get_Chunk_Size()), 0, Chunk_Size_START_Bytes, 0, 4);
                ByteBuffer byteBuffer_Chunk_Size_START_Bytes = ByteBuffer.wrap(Chunk_Size_START_Bytes);
                byteBuffer_Chunk_Size_START_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                System.arraycopy(byteBuffer_Chunk_Size_START_Bytes.array(), 2, param, 3, 2);

                break;
            default:
                break;
        }
        return param;
    }

    /**
     * Decodes a received parameter block into this object's fields. It sets the opcode first, then
     * reads only the fields of that opcode's layout, accepting or rejecting each length per case.
     * Rejected lengths are logged rather than thrown.
     */
    @Override
    public void parsePacket(byte[] params) {
        // A null or empty array returns before anything changes, the opcode included.
        if (params == null || params.length < 1) {
            return;
        }
        // The opcode is stored before any length check. A packet rejected below still leaves the
        // new opcode in place, next to fields from an earlier message.
        int blob_opcode = CHexConver.byteToInt(params[0]);
        setBlobOpcode(blob_opcode);
        switch (blob_opcode) {
            case 1:
                // Needs at least six bytes, and any extra bytes are ignored. A shorter packet
                // returns with only the opcode updated.
                if (params.length < 6) {
                    XLog.w(TAG, "【*****】parsePacket BLOB case data length invalid!");
                    return;
                }
                set_Blob_Case_Id(CHexConver.byteToInt(params[1]));
                // Reads the same offsets that getParamData writes for opcode 1, so an
                // encode-then-parse round trip restores the three fields.
                set_Blob_Control(CHexConver.bytesToInt(params[2], params[3]));
                set_Blob_Case_RecordId(CHexConver.bytesToInt(params[4], params[5]));
                break;
            case RCSP.BLOB_OPCODE_INFORMATION_GET:
                // No payload is expected. Extra bytes only cause a warning and are otherwise
                // ignored.
                if (params.length > 1) {
                    XLog.w(TAG, "【*****】parsePacket BLOB_OPCODE_INFORMATION_GET data length invalid!");
                }
                break;
            case RCSP.BLOB_OPCODE_INFORMATION_STATUS:
                // Fewer than 20 bytes return with no capacity field changed. Bytes beyond offset
                // 19 are ignored.
                if (params.length < 20) {
                    XLog.w(TAG, "【*****】parsePacket BLOB_OPCODE_INFORMATION_STATUS data length invalid!");
                    return;
                }
                byte[] Max_Block_Size_Bytes = new byte[4];
                System.arraycopy(params, 1, Max_Block_Size_Bytes, 0, 4);
                ByteBuffer byteBuffer_Max_Block_Size = ByteBuffer.wrap(Max_Block_Size_Bytes);
                byteBuffer_Max_Block_Size.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                set_Max_Block_Size(CHexConver.bytesToInt(byteBuffer_Max_Block_Size.array()));
                byte[] Min_Block_Size_Bytes = new byte[4];
                System.arraycopy(params, 5, Min_Block_Size_Bytes, 0, 4);
                ByteBuffer byteBuffer_Min_Block_Size = ByteBuffer.wrap(Min_Block_Size_Bytes);
                byteBuffer_Min_Block_Size.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                set_Min_Block_Size(CHexConver.bytesToInt(byteBuffer_Min_Block_Size.array()));
                set_Max_Total_chunks(CHexConver.bytesToInt(params[9], params[10]));
                set_Max_Chunk_Size(CHexConver.bytesToInt(params[11], params[12]));
                byte[] Max_BLOB_Size_Bytes = new byte[4];
                System.arraycopy(params, 13, Max_BLOB_Size_Bytes, 0, 4);
                ByteBuffer byteBuffer_Max_BLOB_Size = ByteBuffer.wrap(Max_BLOB_Size_Bytes);
                byteBuffer_Max_BLOB_Size.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                set_Max_BLOB_Size(CHexConver.bytesToInt(byteBuffer_Max_BLOB_Size.array()));
                set_Server_MTU_Size(CHexConver.bytesToInt(params[17], params[18]));
                set_Supported_Transfer_Mode(CHexConver.byteToInt(params[19]));
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_GET:
                if (params.length > 1) {
                    XLog.w(TAG, "【*****】parsePacket BLOB_OPCODE_TRANSFER_GET data length invalid!");
                }
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_START:
                // Any length of ten or more fills the fields common to both forms, before the
                // exact-length check below.
                if (params.length >= 10) {
                    set_Transfer_Mode(CHexConver.byteToInt(params[1]));
                    set_BLOB_ID(CHexConver.bytesToInt(params[2], params[3]));
                    byte[] Block_Size_Bytes = new byte[4];
                    System.arraycopy(params, 4, Block_Size_Bytes, 0, 4);
                    ByteBuffer byteBuffer_Block_Size_Bytes = ByteBuffer.wrap(Block_Size_Bytes);
                    byteBuffer_Block_Size_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    set_Block_Size(CHexConver.bytesToInt(byteBuffer_Block_Size_Bytes.array()));

                    set_Client_MTU_Size(CHexConver.bytesToInt(params[8], params[9]));
                }
                //realtime transfer
                if (params.length == 10) {
                    set_blob_realtime_transfer(true);
                } else if (params.length == 14) {
                    byte[] BLOB_Size_Bytes = new byte[4];
                    System.arraycopy(params, 10, BLOB_Size_Bytes, 0, 4);
                    ByteBuffer byteBuffer_BLOB_Size_Bytes = ByteBuffer.wrap(BLOB_Size_Bytes);
                    byteBuffer_BLOB_Size_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    set_BLOB_Size(CHexConver.bytesToInt(byteBuffer_BLOB_Size_Bytes.array()));
                } else {
                    XLog.e(TAG, "【*****】parsePacket BLOB_OPCODE_TRANSFER_START data length invalid!");
                }

                break;
            case RCSP.BLOB_OPCODE_TRANSFER_CANCEL:
                // Only an exact length of four is accepted. Anything else leaves BLOB_ID and
                // Reason unchanged.
                if (params.length == 4) {
                    set_BLOB_ID(CHexConver.bytesToInt(params[1], params[2]));
                    set_Reason(CHexConver.byteToInt(params[3]));
                } else {
                    XLog.w(TAG, "【*****】parsePacket BLOB_OPCODE_TRANSFER_CANCEL data length invalid!");
                }
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_END:
                // Only an exact length of three is accepted.
                if (params.length == 3) {
                    set_BLOB_ID(CHexConver.bytesToInt(params[1], params[2]));
                } else {
                    XLog.w(TAG, "【*****】parsePacket BLOB_OPCODE_TRANSFER_END data length invalid!");
                }

                break;
            case 8:
                // Four or more bytes fill the header and clear both flags. The checks below then
                // set at most one of the flags, so the result reflects this packet alone. Shorter
                // packets leave the flags as they were.
                if (params.length >= 4) {
                    set_Status(CHexConver.byteToInt(params[1]));
                    set_Transfer_Mode(CHexConver.byteToInt(params[2]));
                    set_Transfer_Phase(CHexConver.byteToInt(params[3]));
                    set_blob_realtime_transfer(false);
                    set_blob_breakpoint_resume(false);
                }
                //realtime transfer
                if (params.length == 6) {
                    set_BLOB_ID(CHexConver.bytesToInt(params[4], params[5]));
                    set_blob_realtime_transfer(true);
                } else if (params.length > 6) {
                    set_blob_breakpoint_resume(true);
                    if (params.length >= 16) {
                        set_BLOB_ID(CHexConver.bytesToInt(params[4], params[5]));
                        byte[] BLOB_Size_Bytes = new byte[4];
                        System.arraycopy(params, 6, BLOB_Size_Bytes, 0, 4);
                        ByteBuffer byteBuffer_BLOB_Size_Bytes = ByteBuffer.wrap(BLOB_Size_Bytes);
                        byteBuffer_BLOB_Size_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                        set_BLOB_Size(CHexConver.bytesToInt(byteBuffer_BLOB_Size_Bytes.array()));

                        byte[] Block_Size_Bytes = new byte[4];
                        System.arraycopy(params, 10, Block_Size_Bytes, 0, 4);
                        ByteBuffer byteBuffer_Block_Size_Bytes = ByteBuffer.wrap(Block_Size_Bytes);
                        byteBuffer_Block_Size_Bytes.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                        set_Block_Size(CHexConver.bytesToInt(byteBuffer_Block_Size_Bytes.array()));

                        set_Transfer_MTU_Size(CHexConver.bytesToInt(params[14], params[15]));
                    }
                    // Bytes past the sixteen fixed ones become a new bitmap array. A packet of
                    // exactly sixteen bytes leaves any earlier bitmap in place.
                    if (params.length > 16) {
                        byte[] Blocks_Not_Received = new byte[params.length - 16];
                        System.arraycopy(params, 16, Blocks_Not_Received, 0, params.length - 16);
                        ByteBuffer byteBuffer_Blocks_Not_Received = ByteBuffer.wrap(Blocks_Not_Received);
                        byteBuffer_Blocks_Not_Received.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                        set_Blocks_Not_Received(byteBuffer_Blocks_Not_Received.array());
                    }
                }

                break;
            case RCSP.BLOB_OPCODE_BLOCK_GET:
                if (params.length > 1) {
                    XLog.w(TAG, "【*****】parsePacket BLOB_OPCODE_BLOCK_GET data length invalid!");
                }
                break;
            case RCSP.BLOB_OPCODE_BLOCK_STATUS:
                // Seven or more bytes fill the fixed part. A shorter packet only logs, and the
                // bitmap check below then fails on length.
                if (params.length >= 7) {
                    set_Status(CHexConver.byteToInt(params[1]));
                    set_Format(CHexConver.byteToInt(params[2]));
                    set_Block_Number(CHexConver.bytesToInt(params[3], params[4]));
                    set_Chunk_Size(CHexConver.bytesToInt(params[5], params[6]));
                } else {
                    XLog.w(TAG, "【*****】parsePacket BLOB_OPCODE_BLOCK_STATUS data length invalid!");
                }
                //has Missing_Chunks
                if (params.length > 7 && Format == 2) {
                    byte[] Missing_Chunks = new byte[params.length - 7];
                    System.arraycopy(params, 7, Missing_Chunks, 0, params.length - 7);
                    ByteBuffer byteBuffer_Missing_Chunks = ByteBuffer.wrap(Missing_Chunks);
                    byteBuffer_Missing_Chunks.order(ByteOrder.BIG_ENDIAN); //设置读取方式
                    set_Missing_Chunks(byteBuffer_Missing_Chunks.array());
                }
                break;

            case RCSP.BLOB_OPCODE_BLOCK_START:
                // Only an exact length of five is accepted.
                if (params.length == 5) {
                    set_Block_Number(CHexConver.bytesToInt(params[1], params[2]));
                    set_Chunk_Size(CHexConver.bytesToInt(params[3], params[4]));
                } else {
                    XLog.w(TAG, "【*****】parsePacket BLOB_OPCODE_BLOCK_START data length invalid!");
                }
                break;
            // Unknown opcodes keep the stored opcode and change nothing else.
            default:

                break;
        }

    }

    //BLOB CASE
    public int get_Blob_Case_Id() {
        return blob_case_id;
    }

    /**
     * Encoded and parsed as the single byte at offset 1 of opcode 1.
     */
    public void set_Blob_Case_Id(int blob_case_id) {
        this.blob_case_id = blob_case_id;
    }

    //BLOB Record Id
    public int get_Blob_Case_RecordId() {
        return blob_case_record_id;
    }

    /**
     * Encoded as two bytes at offsets 4 and 5 of opcode 1.
     */
    public void set_Blob_Case_RecordId(int blob_case_record_id) {
        this.blob_case_record_id = blob_case_record_id;
    }

    //BLOB_Control
    public int get_Blob_Control() {
        return blob_control;
    }

    /**
     * Encoded as two bytes at offsets 2 and 3 of opcode 1.
     */
    public void set_Blob_Control(int blob_control) {
        this.blob_control = blob_control;
    }

    /**
     * Besides being encoded as four bytes, it drives both bitmap size computations in
     * getParamData.
     */
    public int get_Block_Size() {
        return Block_Size;
    }

    public void set_Block_Size(int block_size) {
        this.Block_Size = block_size;
    }

    /**
     * Written at offset 1 of TRANSFER_START and at offset 2 of opcode 8.
     */
    public int get_Transfer_Mode() {
        return Transfer_Mode;
    }

    public void set_Transfer_Mode(int transfer_mode) {
        this.Transfer_Mode = transfer_mode;
    }

    public int get_Status() {
        return Status;
    }

    /**
     * Shared by opcode 8 and BLOCK_STATUS at offset 1. Parsing either one overwrites the value
     * left by the other.
     */
    public void set_Status(int status) {
        this.Status = status;
    }

    public int get_Transfer_Phase() {
        return Transfer_Phase;
    }

    public void set_Transfer_Phase(int transfer_phase) {
        this.Transfer_Phase = transfer_phase;
    }

    public int get_BLOB_ID() {
        return BLOB_ID;
    }

    /**
     * Shared by several layouts. Parsing any of them overwrites the same field.
     */
    public void set_BLOB_ID(int BLOB_ID) {
        this.BLOB_ID = BLOB_ID;
    }

    public int get_BLOB_Size() {
        return BLOB_Size;
    }

    /**
     * Set it together with Block_Size before encoding the breakpoint-resume form, since the bitmap
     * length is computed from both.
     */
    public void set_BLOB_Size(int BLOB_Size) {
        this.BLOB_Size = BLOB_Size;
    }

    public int get_Transfer_MTU_Size() {
        return Transfer_MTU_Size;
    }

    /**
     * Used only by the breakpoint-resume form of opcode 8.
     */
    public void set_Transfer_MTU_Size(int transfer_MTU_size) {
        Transfer_MTU_Size = transfer_MTU_size;
    }

    public int get_Block_Number() {
        return Block_Number;
    }

    /**
     * Shared by BLOCK_STATUS and BLOCK_START.
     */
    public void set_Block_Number(int Block_Number) {
        this.Block_Number = Block_Number;
    }

    public int get_Chunk_Size() {
        return Chunk_Size;
    }

    /**
     * Must be non-zero before encoding BLOCK_STATUS with Format 2, because it divides Block_Size
     * there.
     */
    public void set_Chunk_Size(int Chunk_Size) {
        this.Chunk_Size = Chunk_Size;
    }

    public int get_Format() {
        return Format;
    }

    /**
     * parsePacket reads the field directly to decide whether a chunk bitmap follows.
     */
    public void set_Format(int Format) {
        this.Format = Format;
    }

    public byte[] get_Missing_Chunks() {
        return Missing_Chunks;
    }

    /**
     * Stores the array reference as given. parsePacket always passes a freshly allocated array.
     */
    public void set_Missing_Chunks(byte[] Missing_Chunks) {
        this.Missing_Chunks = Missing_Chunks;
    }

    public boolean get_blob_realtime_transfer() {
        return is_blob_realtime_transfer;
    }

    /**
     * Set before calling getParamData for TRANSFER_START or opcode 8 to choose the shorter
     * realtime form.
     */
    public void set_blob_realtime_transfer(boolean is_blob_realtime_transfer) {
        this.is_blob_realtime_transfer = is_blob_realtime_transfer;
    }

    public boolean get_blob_breakpoint_resume() {
        return is_blob_breakpoint_resume;
    }

    /**
     * Chooses the sixteen-byte-plus-bitmap form of opcode 8 on encode, but only when the realtime
     * flag is false.
     */
    public void set_blob_breakpoint_resume(boolean is_blob_breakpoint_resume) {
        this.is_blob_breakpoint_resume = is_blob_breakpoint_resume;
    }

    public byte[] get_Blocks_Not_Received() {
        return Blocks_Not_Received;
    }

    /**
     * For a clean encode, its length should equal ceil(ceil(BLOB_Size / Block_Size) / 8), or
     * getParamData logs a mismatch.
     */
    public void set_Blocks_Not_Received(byte[] Blocks_Not_Received) {
        this.Blocks_Not_Received = Blocks_Not_Received;
    }

    /**
     * The capacity accessors from here to Supported_Transfer_Mode serve only INFORMATION_STATUS.
     */
    public int get_Max_Block_Size() {
        return Max_Block_Size;
    }

    public void set_Max_Block_Size(int Max_Block_Size) {
        this.Max_Block_Size = Max_Block_Size;
    }

    public int get_Min_Block_Size() {
        return Min_Block_Size;
    }

    public void set_Min_Block_Size(int Min_Block_Size) {
        this.Min_Block_Size = Min_Block_Size;
    }

    public int get_Max_Total_chunks() {
        return Max_Total_chunks;
    }

    public void set_Max_Total_chunks(int Max_Total_chunks) {
        this.Max_Total_chunks = Max_Total_chunks;
    }

    public int get_Max_Chunk_Size() {
        return Max_Chunk_Size;
    }

    public void set_Max_Chunk_Size(int Max_Chunk_Size) {
        this.Max_Chunk_Size = Max_Chunk_Size;
    }

    public int get_Max_BLOB_Size() {
        return Max_BLOB_Size;
    }

    public void set_Max_BLOB_Size(int Max_BLOB_Size) {
        this.Max_BLOB_Size = Max_BLOB_Size;
    }

    public int get_Server_MTU_Size() {
        return Server_MTU_Size;
    }

    public void set_Server_MTU_Size(int Server_MTU_Size) {
        this.Server_MTU_Size = Server_MTU_Size;
    }

    public int get_Supported_Transfer_Mode() {
        return Supported_Transfer_Mode;
    }

    public void set_Supported_Transfer_Mode(int Supported_Transfer_Mode) {
        this.Supported_Transfer_Mode = Supported_Transfer_Mode;
    }

    public int get_Client_MTU_Size() {
        return Client_MTU_Size;
    }

    /**
     * Written at offsets 8 and 9 in both TRANSFER_START forms.
     */
    public void set_Client_MTU_Size(int client_MTU_Size) {
        Client_MTU_Size = client_MTU_Size;
    }

    public int get_Reason() {
        return Reason;
    }

    /**
     * Encoded and parsed only by TRANSFER_CANCEL.
     */
    public void set_Reason(int reason) {
        Reason = reason;
    }

    /**
     * Renders the opcode name and the opcode's fields in hex for logging. It reads the current
     * fields whatever form was parsed, so values not carried by the last packet may come from
     * earlier state.
     */
    @Override
    public String toString() {
        String result = "";
        switch (getBlobOpcode()) {
            // These three requests have no fields, so the param part stays empty.
            case RCSP.BLOB_OPCODE_INFORMATION_GET:
            case RCSP.BLOB_OPCODE_TRANSFER_GET:
            case RCSP.BLOB_OPCODE_BLOCK_GET:
                break;
            case RCSP.BLOB_OPCODE_INFORMATION_STATUS:
                result = "{Max_Block_Size = 0x" + CHexConver.intToHexString(get_Max_Block_Size())
                        + ", Min_Block_Size = 0x" + CHexConver.intToHexString(get_Min_Block_Size())
                        + ", Max_Total_chunks = 0x" + CHexConver.intToHexString(get_Max_Total_chunks())
                        + ", Max_Chunk_Size = 0x" + CHexConver.intToHexString(get_Max_Chunk_Size())
                        + ", Max_BLOB_Size = 0x" + CHexConver.intToHexString(get_Max_BLOB_Size())
                        + ", Server_MTU_Size = 0x" + CHexConver.intToHexString(get_Server_MTU_Size())
                        + ", Supported_Transfer_Mode = 0x" + CHexConver.intToHexString(get_Supported_Transfer_Mode()) + "}";

                break;
            // Prints every TRANSFER_START field regardless of form. After a realtime parse,
            // BLOB_Size shows whatever value it held before.
            case RCSP.BLOB_OPCODE_TRANSFER_START:
                result = "{Transfer_Mode = 0x" + CHexConver.intToHexString(get_Transfer_Mode())
                        + ", BLOB_ID = 0x" + CHexConver.intToHexString(get_BLOB_ID())
                        + ", BLOB_Size = 0x" + CHexConver.intToHexString(get_BLOB_Size())
                        + ", Block_Size = 0x" + CHexConver.intToHexString(get_Block_Size())
                        + ", Client_MTU_Size = 0x" + CHexConver.intToHexString(get_Client_MTU_Size())
                        + ", BLOB_Size = 0x" + CHexConver.intToHexString(get_BLOB_Size()) + "}";
                break;

            case RCSP.BLOB_OPCODE_TRANSFER_CANCEL:
                result = "{BLOB_ID = 0x" + CHexConver.intToHexString(get_BLOB_ID())
                        + ", Reason = 0x" + CHexConver.intToHexString(get_Reason()) + "}";
                break;
            case RCSP.BLOB_OPCODE_TRANSFER_END:
                result = "{BLOB_ID = 0x" + CHexConver.intToHexString(get_BLOB_ID()) + "}";
                break;
            // Prints all opcode 8 fields whichever of the three forms was parsed. A null bitmap is
            // passed with length 0 rather than dereferenced.
            case 8:
                byte[] Missing_Chunks = get_Blocks_Not_Received();
                result = "{Transfer_Status = 0x" + CHexConver.intToHexString(get_Status())
                        + ", Transfer_Mode = 0x" + CHexConver.intToHexString(get_Transfer_Mode())
                        + ", Transfer_Phase = 0x" + CHexConver.intToHexString(get_Transfer_Phase())
                        + ", BLOB_ID = 0x" + CHexConver.intToHexString(get_BLOB_ID())
                        + ", BLOB_Size = 0x" + CHexConver.intToHexString(get_BLOB_Size())
                        + ", Block_Size = 0x" + CHexConver.intToHexString(get_Block_Size())
                        + ", Transfer_MTU_Size = 0x" + CHexConver.intToHexString(get_Transfer_MTU_Size())
                        + ", Blocks_Not_Received = 0x" + CHexConver.byte2HexStr(Missing_Chunks, Missing_Chunks != null ? Missing_Chunks.length : 0) + "}";
                break;
            case RCSP.BLOB_OPCODE_BLOCK_STATUS:
                //has Missing_Chunks
                if (get_Format() == 2) {
                    byte[] Missing_Chunks_Bytes = get_Missing_Chunks();
                    result = "{Status = 0x" + CHexConver.intToHexString(get_Status())
                            + ", Format = 0x" + CHexConver.intToHexString(get_Format())
                            + ", Block_Number = 0x" + CHexConver.intToHexString(get_Block_Number())
                            + ", Chunk_Size = 0x" + CHexConver.intToHexString(get_Chunk_Size())
                            + ", Missing_Chunks = 0x" + CHexConver.byte2HexStr(Missing_Chunks_Bytes, Missing_Chunks_Bytes != null ? Missing_Chunks_Bytes.length : 0) + "}";
                } else {
                    //无Missing_Chunks
                    result = "{Status = 0x" + CHexConver.intToHexString(get_Status())
                            + ", Format = 0x" + CHexConver.intToHexString(get_Format())
                            + ", Block_Number = 0x" + CHexConver.intToHexString(get_Block_Number())
                            + ", Chunk_Size = 0x" + CHexConver.intToHexString(get_Chunk_Size()) + "}";
                }

                break;

            case RCSP.BLOB_OPCODE_BLOCK_START:
                result = "{Block_Number = 0x" + CHexConver.intToHexString(get_Block_Number())
                        + ", Chunk_Size = 0x" + CHexConver.intToHexString(get_Chunk_Size()) + "}";

                break;

            // Lists the three fields of opcode 1.
            case 1:
                result = "{Blob_Case_Id = 0x" + CHexConver.intToHexString(get_Blob_Case_Id())
                        + ", Blob_Control = 0x" + CHexConver.intToHexString(get_Blob_Control())
                        + ", Blob_Case_RecordId = 0x" + CHexConver.intToHexString(get_Blob_Case_RecordId()) + "}";
                break;
            default:
                break;
        }
        // The opcode name comes from RCSP.blob_opcode2Msg. Opcodes with no case here get an empty
        // param part.
        return "blob_opcode:" + RCSP.blob_opcode2Msg(getBlobOpcode()) + ", param:" + result;
    }
}
