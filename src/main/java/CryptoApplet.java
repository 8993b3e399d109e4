/*
 * Shows a Swing window that enciphers text with a simple substitution cipher: the letter at
 * position i of the cipher alphabet field replaces the plaintext letter 'A'+i. The constructor
 * builds and shows the form through initComponents. Button clicks go to actionPerformed, which
 * either enciphers or fills the field with a shuffled alphabet. Checkbox changes go to
 * itemStateChanged, which enciphers again so the new option shows at once. The plaintext and
 * ciphertext areas are read and written only in encrypt.
 */
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class CryptoApplet extends JFrame
	implements ActionListener, ItemListener
{
	static final int TEXT_WIDTH = 40;

	static final Color DEFAULT_BACKGROUND = Color.white;
	static final Font DEFAULT_FONT = new Font("Arial", Font.BOLD, 12);

	static final String DEFAULT_PLAINTEXT = "veni, vedi, vici";
	static final String DEFAULT_ALPHABET = "GHIJKLMNOPQRSTUVWXYZABCDEF";

	Color background = DEFAULT_BACKGROUND;
	Font font = DEFAULT_FONT;
	Font monoFont = new Font("Monospaced", Font.PLAIN, 12);

	String startPlaintext = DEFAULT_PLAINTEXT;
	String startAlphabet = DEFAULT_ALPHABET;

	JLabel ptLabel;
	JLabel ctLabel;
	JLabel caLabel;

	JTextField caTextField;
	JButton encryptButton;
	JButton randomButton;
	JTextArea ptTextArea;
	JTextArea ctTextArea;

	JCheckBox spacesCheck;
	JCheckBox punctCheck;

	public CryptoApplet()
	{
		setTitle( "Cryptography" );

		setDefaultCloseOperation( WindowConstants.EXIT_ON_CLOSE );

		initComponents();
	}

	public void initComponents()
	{
		ptLabel = new JLabel( "Plaintext:" );
		ptLabel.setForeground( Color.black );
		ptLabel.setFont( font );

		ctLabel = new JLabel( "Ciphertext:" );
		ctLabel.setForeground( Color.black );
		ctLabel.setFont( font );

		caLabel = new JLabel( "Cipher alphabet:" );
		caLabel.setForeground( Color.black );
		caLabel.setFont( font );

		caTextField = new JTextField( "ABCDEFGHIJKLMNOPQRSTUVWXYZ", 26 );
		caTextField.setFont( monoFont );
		caTextField.setBackground( background );

		encryptButton = new JButton( "Encipher" );
		encryptButton.addActionListener( this );
		encryptButton.setBackground( background );
		encryptButton.setFont( font );

		randomButton =
			new JButton( "Generate random cipher alphabet" );
		randomButton.addActionListener( this );
		randomButton.setBackground( background );
		randomButton.setFont( font );

		ptTextArea = new JTextArea( "", 10, TEXT_WIDTH );
		ptTextArea.setFont( monoFont );
		ptTextArea.setBackground( background );

		ctTextArea = new JTextArea( "", 10, TEXT_WIDTH );
		// The ciphertext area is output only and is replaced wholesale by each encrypt call.
		ctTextArea.setEditable( false );
		ctTextArea.setFont( monoFont );

		spacesCheck = new JCheckBox( "Keep spaces" );
		spacesCheck.setForeground( Color.black );
		spacesCheck.setFont( font );
		spacesCheck.addItemListener( this );
		
		punctCheck = new JCheckBox( "Keep punctuation" );
		punctCheck.setForeground( Color.black );
		punctCheck.setFont( font );
		punctCheck.addItemListener( this );

		JPanel checkPanel = new JPanel();
		checkPanel.add(spacesCheck);
		checkPanel.add(punctCheck);
		
		// With right-to-left orientation, GridBagLayout mirrors the columns, so a lower gridx is
		// placed further right on screen.
		getContentPane().setComponentOrientation( ComponentOrientation.RIGHT_TO_LEFT );
		getContentPane().setLayout( new GridBagLayout() );

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets( 3, 3, 3, 3 );
		gbc.fill = GridBagConstraints.HORIZONTAL;

		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.gridwidth = 3;
		gbc.gridheight = 1;

		getContentPane().add( ptLabel, gbc );
		gbc.gridy++;

		getContentPane().add( ptTextArea, gbc );
		gbc.gridy++;
		gbc.gridwidth = 1;

		getContentPane().add( caTextField, gbc );
		gbc.gridx++;

		getContentPane().add( caLabel, gbc );
		gbc.gridx++;

		getContentPane().add( encryptButton, gbc );
		gbc.gridx = 1;
		gbc.gridy++;
		gbc.gridwidth = 2;

		getContentPane().add( checkPanel, gbc );
		gbc.gridwidth = 1;
		gbc.gridx += 2;

		getContentPane().add( randomButton, gbc );
		gbc.gridx = 1;
		gbc.gridwidth = 3;
		gbc.gridy++;

		getContentPane().add( ctLabel, gbc );
		gbc.gridy++;

		getContentPane().add( ctTextArea, gbc );

		// The start texts are filled in after layout, but the ciphertext stays empty until encrypt
		// first runs.
		ptTextArea.setText( startPlaintext );
		caTextField.setText( startAlphabet );

		pack();

		setVisible( true );
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == encryptButton)
			encrypt();
		else if (e.getSource() == randomButton)
		{
			// Each position is swapped with a random one, so the field always ends up holding a
			// permutation of A to Z and passes the length check in encrypt.
			char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
			for( int i=0;i < chars.length;i++ )
			{
				// Math.random() is in [0, 1), so this index is always 0 to 25.
				int randomIndex = (int)(Math.random() * 26);
				char tmp = chars[randomIndex];
				chars[randomIndex] = chars[i];
				chars[i] = tmp;
			}
			caTextField.setText(new String(chars));
		}
	}
	
	public void itemStateChanged(ItemEvent e)
	{
		// A checkbox fires this on both selecting and clearing, and both cases re-run encrypt.
		if (e.getSource() == spacesCheck)
			encrypt();
		else if (e.getSource() == punctCheck)
			encrypt();
	}

	public void encrypt()
	{
		// Only the length is checked, so any 26 characters are accepted as the alphabet, and
		// lower-case input is upper-cased first.
		String alphabet = caTextField.getText().toUpperCase();

		if( alphabet.length() != 26 )
		{
			JOptionPane.showMessageDialog
				( 	null, "Please choose a cipher alphabet with 26 characters.",
					"Error", JOptionPane.ERROR_MESSAGE );
			// Returning here leaves the previous ciphertext on screen.
			return;
		}

		String plaintext = ptTextArea.getText().toUpperCase();
		
		// The default delimiters are space, tab, newline, carriage return and form feed. Runs of
		// whitespace therefore vanish, and line breaks are lost.
		StringTokenizer tokens = new StringTokenizer(plaintext);
		StringBuffer result = new StringBuffer();

		while( tokens.hasMoreTokens() )
		{
			String pt = tokens.nextToken();
			for( int i=0; i < pt.length(); i++ )
			{
				// Subtracting 'A' maps 'A'..'Z' to 0..25; anything else, including digits,
				// punctuation and non-ASCII letters left after upper-casing, falls outside that
				// range. For example, 'C' gives 2, so it becomes alphabet.charAt(2).
				int letterIndex = pt.charAt(i) - 'A';
				// With the default alphabet, the input "veni, vedi, vici" gives "BKTOBKJOBOIO"
				// with both boxes cleared. With both boxes checked, it gives "BKTO, BKJO, BOIO "
				// with a trailing space.
				if( letterIndex >= 0 && letterIndex < 26 )
					result.append( alphabet.charAt( letterIndex ) );
				else 
				{
					// Characters that are not A to Z are dropped unless the punctuation box is
					// checked, and then they are copied unchanged.
					if (punctCheck.isSelected())
						result.append( pt.charAt(i) );
				}
			}
			// When this is checked, each word is followed by exactly one space, including the last
			// word. When it is unchecked, the words run together.
			if (spacesCheck.isSelected())
				result.append(" ");
		}

		ctTextArea.setText(result.toString());
	}

	public static void main(String[] args)
	{
		CryptoApplet app = new CryptoApplet();
		app.show();
	}
}
