package filetype;

import app.defaults.FileTypeCategory;

/**
 * Maps a FileTypeCategory ordinal to the branch that ItemAdapter takes for it.
 */
public final class FileTypeSwitchMap {

  public static final int[] categoryMap = new int[FileTypeCategory.values().length];

  static {
    categoryMap[FileTypeCategory.DOCUMENT_FILE_TYPE.ordinal()] = 1;
  }

}
