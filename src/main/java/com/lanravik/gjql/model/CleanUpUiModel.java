/*
 * Describes one file for a list UI: name, path, size, modification time, a selection flag and a
 * drawable id chosen from the path. The drawable is picked once, in the constructor; setFilePath
 * does not recompute it, so a changed path keeps the old icon unless setDefaultDrawable is also
 * called. Every setter except setDefaultDrawable returns this, so calls can be chained.
 */
package com.lanravik.gjql.model;

import com.lanravik.gjql.R;

import app.core.StringCrypto;
import app.util.FileTypes;

public class CleanUpUiModel {
  private String fileName;
  private String filePath;
  private long fileSize;
  private boolean isSelected;
  private long lastModified;
  private int defaultDrawable;

  public CleanUpUiModel(String fileName, String filePath, long fileSize, long lastModified, boolean isSelected) {
    this.fileName = fileName;
    this.filePath = filePath;
    this.fileSize = fileSize;
    this.lastModified = lastModified;
    this.isSelected = isSelected;
    setupDefaultDrawable(filePath);
  }

  /**
   * Starts from the unknown-file icon and takes the first test that matches, in this order:
   * document, then an extension equal to one decrypted constant, then archive, then media. A path
   * matching several tests keeps the earliest match.
   */
  private void setupDefaultDrawable(String path) {
    // The extension is used only for the equality test; the other FileTypes checks receive the
    // whole path.
    String extensionOf = FileTypes.extensionOf(path);
    this.defaultDrawable = R.drawable.ic_file_unknown;
    if (FileTypes.isDocument(path)) {
      this.defaultDrawable = R.drawable.ic_file_document;
    } else if (StringCrypto.decrypt("").equals(extensionOf)) {
      this.defaultDrawable = R.drawable.ic_file_apk;
    } else if (FileTypes.isArchive(path)) {
      this.defaultDrawable = R.drawable.ic_file_archive;
    } else if (FileTypes.isMedia(path)) {
      this.defaultDrawable = R.drawable.ic_file_media;
    }
  }

  public int getDefaultDrawable() {
    return this.defaultDrawable;
  }

  public String getFileName() {
    return this.fileName;
  }

  public String getFilePath() {
    return this.filePath;
  }

  public long getFileSize() {
    return this.fileSize;
  }

  public long getLastModified() {
    return this.lastModified;
  }

  public boolean isSelected() {
    return this.isSelected;
  }

  public void setDefaultDrawable(int defaultDrawable) {
    this.defaultDrawable = defaultDrawable;
  }

  public CleanUpUiModel setFileName(String fileName) {
    this.fileName = fileName;
    return this;
  }

  public CleanUpUiModel setFilePath(String filePath) {
    this.filePath = filePath;
    return this;
  }

  public CleanUpUiModel setFileSize(long fileSize) {
    this.fileSize = fileSize;
    return this;
  }

  public CleanUpUiModel setLastModified(long lastModified) {
    this.lastModified = lastModified;
    return this;
  }

  public CleanUpUiModel setSelected(boolean isSelected) {
    this.isSelected = isSelected;
    return this;
  }

  @Override
  public String toString() {
    // Builds debug text from decrypted label strings interleaved with each field's value, quoting
    // the name, path and size.
    return StringCrypto.decrypt("") + this.fileName + "'" + StringCrypto.decrypt("") + this.filePath + "'" + StringCrypto.decrypt("") + this.fileSize + "'" + StringCrypto.decrypt("") + this.lastModified + StringCrypto.decrypt("") + this.isSelected + "}";
  }
}
