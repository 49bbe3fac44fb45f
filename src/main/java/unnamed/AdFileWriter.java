/*
 * Writes a file through a buffered stream built on the same descriptor as a RandomAccessFile.
 * Buffered bytes therefore land at the file's current position, and seeking or truncating moves
 * that shared position. The nested factory creates these writers and reports them as resumable.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AdFileWriter implements SeekableWriter {
  private final RandomAccessFile file;
  private final BufferedOutputStream output;
  private final FileDescriptor fileDescriptor;

  public AdFileWriter(File file) throws IOException {
    this.file = new RandomAccessFile(file, "rw");
    this.fileDescriptor = this.file.getFD();
    // Both streams share one file descriptor, so seek and setLength flush the buffer first;
    // otherwise pending bytes would be written at the new position.
    this.output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
  }


  @Override
  public void write(byte[] buffer, int offset, int length) throws IOException {
    output.write(buffer, offset, length);
  }

  @Override
  public void close() throws IOException {
    // The buffered stream is closed first so its remaining bytes reach the file before the
    // random-access handle closes.
    output.close();
    file.close();
  }

  @Override
  public void flush() throws IOException {
    output.flush();
    // sync forces the flushed bytes to the storage device before flush returns.
    fileDescriptor.sync();
  }

  @Override
  public void seek(long offset) throws IOException {
    output.flush();
    file.seek(offset);
  }

  @Override
  public void setLength(long length) throws IOException {
    output.flush();
    file.setLength(length);
  }

  public static class WriterFactory implements WriterFactoryRegistry.ResumeChecker {

    @Override
    public SeekableWriter createOutput(File file) throws IOException {
      return new AdFileWriter(file);
    }

    @Override
    public boolean isResumable() {
      return true;
    }
  }
}
