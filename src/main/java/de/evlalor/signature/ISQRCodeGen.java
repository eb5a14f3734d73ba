package de.evlalor.signature;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import net.glxn.qrgen.QRCode;
import net.glxn.qrgen.image.ImageType;

import org.apache.commons.codec.binary.Base64;

/**
 * Mit dieser Klasse k&ouml;nnen QR-Codes generiert werden.
 */
public class ISQRCodeGen
{
  /**
   * Holds the messages of the latest call only, since each create method and each read of the
   * error message resets it to empty. An empty value means no error was recorded.
   */
  String errMsg = "";

  /**
   * 
   * Erzeugt einen QR Code als GIF
   * 
   * @param text {@link java.lang.String} Nutzdaten 
   * @param mimeType {@link java.lang.String} Mime-Type
   * @param size {@link java.lang.Integer} Gr&ouml;ss des Bildes, Breite = H&ouml;he
   * @return {@link java.lang.String} Base64 encoded QR-Code als GIF
   */
  public String createAsBase64String( String text, String mimeType, int size )
  {
    
    clearErrorMessage();
    
    String outPut = "";
    
    try 
    {
      System.out.println( "create ByteOutputStream " + text );
      
      // generate a qr code      
      ByteArrayOutputStream  dataBuffer = QRCode.from(text).to( ImageType.GIF ).withSize( size, size ).stream();
      
      // On any failure this line is never reached, so the caller gets an empty string and has to
      // check getErrorMessage().
      outPut = Base64.encodeBase64String( dataBuffer.toByteArray() );

    }  
    catch (Exception e)
    {
      e.printStackTrace();
      this.errMsg = this.errMsg + e.getMessage();
    }
    
    return outPut;
  }
  
  /**
   * 
   * Erzeugt einen QR Code als GIF
   * 
   * @param text {@link java.lang.String} Nutzdaten 
   * @param filePath {@link java.lang.String} Dateiname, wo die QR Code Datei abgelegt werden soll
   * @param fileName {@link java.lang.String} Dateiname
   * @param size {@link java.lang.Integer} Gr&ouml;ss des Bildes, Breite = H&ouml;he
   */
  public void createAsFile( String text, String filePath, String fileName, int size )
  {

    clearErrorMessage();
    
    System.out.println( "create ByteOutputStream " + text );
    
    // This runs outside the try block, so an exception raised while generating the code reaches
    // the caller instead of being stored in errMsg.
    ByteArrayOutputStream dataBuffer = QRCode.from(text).to( ImageType.GIF ).withSize( size, size ).stream();

    System.out.println( "Create FileOutputStream" );

    // Only filePath is used as the target, and fileName is ignored. An existing file is
    // overwritten.
    try ( FileOutputStream fos = new FileOutputStream( new File( filePath ) ) )
    {
      fos.write( dataBuffer.toByteArray() );
      fos.flush();
    }
    catch ( FileNotFoundException e )
    {   
      e.printStackTrace();
      this.errMsg = this.errMsg + e.getMessage();      
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.errMsg = this.errMsg + e.getMessage();
    }
  }
  
 
  private void clearErrorMessage()
  {
    this.errMsg = "";
  }

  public String getErrorMessage()
  { 
    String returnErrorMsg = this.errMsg;
    // Reading the message clears it, so a second call returns an empty string.
    clearErrorMessage();
    return returnErrorMsg;
  } 

}
