/*
 * Carries one speech recognition or translation segment, with its dialog and segment ids, text and
 * language pair, speaker, timing offsets and status flags, in a form that can travel in an Android
 * Parcel. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an instance by
 * calling readFromParcel, which must read them back in that same order.
 */
package com.xiaomi.ai.capability;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 识别结果或翻译结果
 */
public class AiTranslateResult implements Parcelable {

    // 对话 id
    public String dialogId;

    // 识别/翻译段 id
    public int segId;

    // 本句识别结果
    public String srcStr;

    // 本句翻译结果
    public String destStr;

    // 识别部分的语言代号
    public String srcLang;

    // 翻译部分的语言代号
    public String destLang;

    // 说话人 id
    public int speakId;

    // 时间戳
    public String timestamp;

    // 段开始时间戳
    public long segTimestamp;

    // 起始偏移
    public long beginOffset;

    // 结束偏移
    public long endOffset;

    // 是否是本次会话最后一句翻译结果
    public boolean isFinal;

    // 是否是该句 ASR 最后一包
    public boolean isAsrLast;

    // 是否是该句翻译的最后一包
    public boolean isTranslationLast;

    // 敏感词 : true–触发敏感词融合， false–没触发
    public boolean isSensitiveWordTriggered;

    // 此句是否要合并到前面句子里
    public boolean combine;

    @Override
    public int describeContents() {
        // Zero means no special objects, such as file descriptors, are written into the parcel.
        return 0;
    }

    /**
     * Reads must follow writeToParcel exactly in both order and type; a field added to only one
     * side, or moved, shifts every later value and misreads it. The method is public, so an
     * existing instance can also be refilled in place.
     */
    public void readFromParcel(Parcel in) {
        dialogId = in.readString();
        segId = in.readInt();
        srcStr = in.readString();
        destStr = in.readString();
        srcLang = in.readString();
        destLang = in.readString();
        speakId = in.readInt();
        timestamp = in.readString();
        segTimestamp = in.readLong();
        beginOffset = in.readLong();
        endOffset = in.readLong();
        // Each flag travels as one byte, and any nonzero byte reads as true, matching the 1 or 0
        // that writeToParcel writes.
        isFinal = in.readByte() != 0;
        isAsrLast = in.readByte() != 0;
        isTranslationLast = in.readByte() != 0;
        isSensitiveWordTriggered = in.readByte() != 0;
        combine = in.readByte() != 0;
    }

    /**
     * createFromParcel starts from the no-argument constructor and delegates to readFromParcel, so
     * the field order is kept in a single place.
     */
    public static final Creator<AiTranslateResult> CREATOR = new Creator<AiTranslateResult>() {
        @Override
        public AiTranslateResult createFromParcel(Parcel in) {
            AiTranslateResult result = new AiTranslateResult();
            result.readFromParcel(in);
            return result;
        }

        @Override
        public AiTranslateResult[] newArray(int size) {
            // The new array holds only nulls, one slot for each of the size entries.
            return new AiTranslateResult[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        // Includes the full recognized and translated text, so anything that logs this string logs
        // that text too.
        return "AiTranslateResult{" +
                "dialogId='" + dialogId + '\'' +
                ", segId=" + segId +
                ", srcStr='" + srcStr + '\'' +
                ", destStr='" + destStr + '\'' +
                ", srcLang='" + srcLang + '\'' +
                ", destLang='" + destLang + '\'' +
                ", speakId=" + speakId +
                ", timestamp='" + timestamp + '\'' +
                ", segTimestamp='" + segTimestamp + '\'' +
                ", beginOffset='" + beginOffset + '\'' +
                ", endOffset='" + endOffset + '\'' +
                ", isFinal=" + isFinal + '\'' +
                ", isAsrLast=" + isAsrLast + '\'' +
                ", isTranslationLast=" + isTranslationLast + '\'' +
                ", isSensitiveWordTriggered=" + isSensitiveWordTriggered + '\'' +
                ", combine=" + combine +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null, and readString gives null back, so unset string fields survive
        // the round trip as null.
        parcel.writeString(dialogId);
        parcel.writeInt(segId);
        parcel.writeString(srcStr);
        parcel.writeString(destStr);
        parcel.writeString(srcLang);
        parcel.writeString(destLang);
        parcel.writeInt(speakId);
        parcel.writeString(timestamp);
        parcel.writeLong(segTimestamp);
        parcel.writeLong(beginOffset);
        parcel.writeLong(endOffset);
        // Booleans are written as bytes; for example, isFinal true writes 1 and false writes 0.
        parcel.writeByte((byte) (isFinal ? 1 : 0));
        parcel.writeByte((byte) (isAsrLast ? 1 : 0));
        parcel.writeByte((byte) (isTranslationLast ? 1 : 0));
        parcel.writeByte((byte) (isSensitiveWordTriggered ? 1 : 0));
        parcel.writeByte((byte) (combine ? 1 : 0));
    }
}
