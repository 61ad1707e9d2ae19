/*
 * Tests Configuration against temporary files: parsing, change notification and refusal of a
 * missing path. The test class is its own listener, pushing a modification time or the marker
 * "error" into a queue that tests poll with a timeout, so assertions wait for notifications
 * instead of sleeping.
 */
package ru.solvino.util.cuteconfig;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.solvino.util.cuteconfig.exc.ParamNotFoundException;

public class ConfigurationTest implements ConfigurationListener {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

	@Override
	public void onReadFileError(String errorMessage, Throwable t) {
		events.add("error");
	}

	@Override
	public void onFileChanged(long lastTimeModified) {
		events.add(lastTimeModified);
	}

	private File write(String text) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	@Test
	public void readsParams() throws Exception {
		// Checks that the "# port" comment line yields no key, the blank line adds nothing, and
		// "url" keeps everything after its first '='.
		Configuration conf = new Configuration(write("# port = 80\n\nname = cute\nurl = a=b").getPath(), 1000, null);
		assertEquals("cute", conf.getParam("name"));
		assertEquals("a=b", conf.getParam("url"));
		assertThrows(ParamNotFoundException.class, () -> conf.getParam("# port"));
	}

	@Test
	public void reportsChangeAndReadError() throws Exception {
		File file = write("name = old");
		Configuration conf = new Configuration(file.getPath(), 20, this);
		File temp = write("name = new");
		// A fixed time makes the replacement's modification time differ from the original's and
		// gives the exact value the listener must report.
		temp.setLastModified(1000000);
		temp.renameTo(file);
		assertEquals(1000000L, events.poll(10, SECONDS));
		assertEquals("new", conf.getParam("name"));
		// Deleting the watched file must bring an "error" notification while the values loaded
		// earlier stay readable.
		file.delete();
		assertEquals("error", events.poll(10, SECONDS));
		assertEquals("new", conf.getParam("name"));
	}

	@Test(expected = FileNotFoundException.class)
	public void refusesMissingFile() throws Exception {
		new Configuration(folder.getRoot() + "/none.conf", 1000, null);
	}
}
