package download;

import javax.swing.JFrame;

public class FileDownloadHTTP extends JFrame {
	private static final long serialVersionUID = 1L;
}
