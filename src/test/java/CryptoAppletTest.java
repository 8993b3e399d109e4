/*
 * Tests drive a Swing cipher window through its fields, running every UI step on the event
 * dispatch thread with invokeAndWait so that assertions read settled state. Each test opens a
 * window, or finds the one main shows, and keeps it in app so the After hook can dispose it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Frame;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class CryptoAppletTest
{
	CryptoApplet app;

	@After
	public void disposeWindow() throws Exception
	{
		// app stays null if a test fails before a window exists.
		if( app != null )
			onEdt( app::dispose );
	}

	void onEdt( Runnable action ) throws Exception
	{
		SwingUtilities.invokeAndWait( action );
	}

	void openWindow() throws Exception
	{
		onEdt( () -> app = new CryptoApplet() );
	}

	@Test
	public void mainOpensWindowAndEnciphersDefaults() throws Exception
	{
		onEdt( () -> CryptoApplet.main( new String[0] ) );
		// main returns no frame, so the showing CryptoApplet is found among all frames.
		for( Frame frame : Frame.getFrames() )
			if( frame instanceof CryptoApplet && frame.isShowing() )
				app = (CryptoApplet)frame;
		assertNotNull( app );
		assertEquals( "Cryptography", app.getTitle() );
		assertEquals( "veni, vedi, vici", app.ptTextArea.getText() );
		assertEquals( "GHIJKLMNOPQRSTUVWXYZABCDEF", app.caTextField.getText() );

		onEdt( app.encryptButton::doClick );
		assertEquals( "BKTOBKJOBOIO", app.ctTextArea.getText() );
	}

	@Test
	public void keepSpacesAndPunctuationReencipherAtOnce() throws Exception
	{
		openWindow();
		onEdt( () ->
		{
			app.ptTextArea.setText( "Attack at dawn, 1944!" );
			app.caTextField.setText( "ghijklmnopqrstuvwxyzabcdef" );
			app.encryptButton.doClick();
		} );
		// Without the checkboxes, only letters are kept. The lowercase alphabet is still applied.
		assertEquals( "GZZGIQGZJGCT", app.ctTextArea.getText() );

		// Toggling a checkbox re-enciphers at once, with no further Encrypt click.
		onEdt( app.spacesCheck::doClick );
		assertEquals( "GZZGIQ GZ JGCT  ", app.ctTextArea.getText() );

		onEdt( app.punctCheck::doClick );
		assertEquals( "GZZGIQ GZ JGCT, 1944! ", app.ctTextArea.getText() );
	}

	@Test
	public void randomAlphabetIsPermutationOfLetters() throws Exception
	{
		openWindow();
		onEdt( app.randomButton::doClick );
		char[] letters = app.caTextField.getText().toCharArray();
		Arrays.sort( letters );
		// The sorted text matching A to Z means each letter appears exactly once.
		assertEquals( "ABCDEFGHIJKLMNOPQRSTUVWXYZ", new String( letters ) );
	}

	@Test
	public void shortAlphabetShowsErrorAndKeepsCiphertext() throws Exception
	{
		openWindow();
		onEdt( () ->
		{
			app.encryptButton.doClick();
			app.caTextField.setText( "ABCDEFGHIJKLMNOPQRSTUVWXY" );
		} );
		String before = app.ctTextArea.getText();

		// invokeLater is used because a modal dialog would block invokeAndWait until it closed.
		SwingUtilities.invokeLater( app.encryptButton::doClick );
		JDialog dialog = null;
		// This polls every 50 ms for up to 100 tries, about five seconds.
		for( int tries = 0; dialog == null && tries < 100; tries++ )
		{
			Thread.sleep( 50 );
			for( Window window : Window.getWindows() )
				if( window instanceof JDialog && window.isShowing() )
					dialog = (JDialog)window;
		}
		assertNotNull( dialog );
		assertEquals( "Error", dialog.getTitle() );
		onEdt( dialog::dispose );

		// An empty task lets the click handler finish before ciphertext is read.
		onEdt( () -> {} );
		assertEquals( "BKTOBKJOBOIO", before );
		assertEquals( before, app.ctTextArea.getText() );
	}
}
