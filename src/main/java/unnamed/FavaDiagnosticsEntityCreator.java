package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

/**
 * Creator of fava diagnostics entities.
 *
 * This class creates {@link FavaDiagnosticsEntity} objects by parsing the contents
 * of a {@link Parcel}.
 */
public class FavaDiagnosticsEntityCreator implements Parcelable.Creator<FavaDiagnosticsEntity> {
  /**
   * This method is responsible for parsing a {@link Parcel} and retrieving the data
   * from it to construct a {@link FavaDiagnosticsEntity}. Unknown fields are skipped.
   *
   * @param parcel
   *            The parcel containing the data to be parsed.
   * @return The constructed {@link FavaDiagnosticsEntity} object.
   */
  @Override
  public FavaDiagnosticsEntity createFromParcel(Parcel parcel) {
    // The returned end offset bounds the field loop below, so reading stops at the end of this
    // object.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Fields missing from the parcel keep these defaults: null text and zero for both numbers.
    String text = null;
    int version = 0;
    int number = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          version = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          text = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          number = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          // Skipping an unknown field id keeps the reader aligned, so parcels that carry extra
          // fields still parse.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Fails unless reading stopped exactly at the end offset.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new FavaDiagnosticsEntity(version, text, number);
  }

  /**
   * Creates an array of entities.
   *
   * @param size
   *            The size of the array.
   * @return A new array of the given size.
   */
  @Override
  public FavaDiagnosticsEntity[] newArray(int size) {
    return new FavaDiagnosticsEntity[size];
  }
}
