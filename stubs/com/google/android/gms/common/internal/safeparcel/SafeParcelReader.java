/*
 * Stand-in for Google Play services' SafeParcelReader (not rebuilt). Layout it reads: an object
 * header, then fields. Every header is an int with the field id in its low 16 bits and the size in
 * bytes in its high 16 bits; a size of 0xFFFF means the size follows as an int.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class SafeParcelReader {
    public static class ParseException extends RuntimeException {
        public ParseException(String message) {
            super(message);
        }
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    public static int readSize(Parcel parcel, int header) {
        int size = header >>> 16;
        return size == 0xFFFF ? parcel.readInt() : size;
    }

    /** Reads the object header and returns the offset where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        // Any field id is accepted in the header; Play services' reader throws ParseException
        // unless the id marks an object header.
        int size = readSize(parcel, readHeader(parcel));
        int start = parcel.dataPosition();
        int end = start + size;
        if (size < 0 || end > parcel.dataSize())
            throw new ParseException("Size " + size + " past the parcel's end, at " + start);
        return end;
    }

    public static int readInt(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size != 4)
            throw new ParseException("Field " + getFieldId(header) + " holds " + size + " bytes, not an int");
        return parcel.readInt();
    }

    /** A field of size 0 is a null string. */
    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0)
            return null;
        int start = parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end)
            throw new ParseException("Read to " + parcel.dataPosition() + ", object ends at " + end);
    }
}
