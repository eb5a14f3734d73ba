/*
 * Checks the QR code generator by decoding its GIF output with ZXing and comparing the recovered
 * text, and checks that each failure leaves an error message that one read clears.
 */
package de.evlalor.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class ISQRCodeGenTest
{
  /**
   * JUnit builds a new test instance for each test method, so each test starts with a fresh
   * generator.
   */
  private final ISQRCodeGen generator = new ISQRCodeGen();

  /** Reads the QR code of a GIF back to its text. */
  private static String decode( InputStream gif ) throws Exception
  {
    BufferedImageLuminanceSource source = new BufferedImageLuminanceSource( ImageIO.read( gif ) );
    // The reader throws when it finds no QR code, which fails the test.
    return new QRCodeReader().decode( new BinaryBitmap( new HybridBinarizer( source ) ) ).getText();
  }

  @Test
  public void base64StringHoldsTheText() throws Exception
  {
    String base64 = generator.createAsBase64String( "Hallo Welt", "image/gif", 200 );
    assertEquals( "Hallo Welt", decode( new ByteArrayInputStream( Base64.decodeBase64( base64 ) ) ) );
  }

  @Test
  public void fileAtFilePathHoldsTheText() throws Exception
  {
    new File( "target" ).mkdirs();
    // The test reads the result back from the path given as the second argument.
    generator.createAsFile( "Serial 42", "target/qr.gif", "ignored.gif", 200 );
    try ( InputStream gif = new FileInputStream( "target/qr.gif" ) )
    {
      assertEquals( "Serial 42", decode( gif ) );
    }
    assertEquals( "", generator.getErrorMessage() );
  }

  @Test
  public void errorsAreKeptUntilRead()
  {
    // Empty text yields an empty string and sets a message, and the second read below returns
    // empty.
    assertEquals( "", generator.createAsBase64String( "", "image/gif", 200 ) );
    assertFalse( generator.getErrorMessage().isEmpty() );
    assertEquals( "", generator.getErrorMessage() );

    generator.createAsFile( "text", "target/missing/qr.gif", "qr.gif", 200 );
    assertFalse( generator.getErrorMessage().isEmpty() );

    // a failed write still closes the file
    int open = new File( "/proc/self/fd" ).list().length;
    // On Linux, writes to /dev/full fail with a no-space error, so this forces a failed write.
    generator.createAsFile( "text", "/dev/full", "qr.gif", 200 );
    assertFalse( generator.getErrorMessage().isEmpty() );
    // /proc/self/fd lists the process's open descriptors, so an equal count means none was left
    // open.
    assertEquals( open, new File( "/proc/self/fd" ).list().length );
  }
}
