/*
 * Tests build a small Lucene index with ClassifyExample.writeIndex, then check the category and
 * score that classify returns. Each test gets its own temporary folder, except the default-path
 * test, which writes where the no-argument constructor reads. The last test captures the shared
 * logger's output to check that an empty folder is logged rather than thrown.
 */
package classifier;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import logging.LoggerManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import example.ClassifyExample;

public class ClassifierTest {
	
	/**
	 * Three pi and two nonpi lines, each a category and its text split by a tab, as writeIndex
	 * expects.
	 */
	private static final List<String> LINES = Arrays.asList("pi\tname John Smith", "pi\tphone number 555 0199",
			"pi\thome address 12 Oak Street", "nonpi\tsunny weather today", "nonpi\tthe match was a draw");
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void trainsFromPathAndClassifies() throws Exception {
		String path = folder.getRoot().getPath();
		ClassifyExample.writeIndex(path, LINES);
		Classifier classifier = new Classifier(path);
		assertEquals("pi", classifier.classify("what is your phone number").get(ClassifierConsts.FIELD_CATEGORY));
		Map result = classifier.classify("sunny weather for the match");
		assertEquals("nonpi", result.get(ClassifierConsts.FIELD_CATEGORY));
		double score = (Double) result.get(ClassifierConsts.RESULT);
		assertTrue(score > 0.5 && score <= 1);
	}
	
	@Test
	public void trainsFromDefaultPath() throws Exception {
		// tests run in target/run (pom.xml)
		ClassifyExample.writeIndex("../props/index/pi/en", LINES);
		assertEquals("pi", new Classifier().classify("my home address").get(ClassifierConsts.FIELD_CATEGORY));
	}
	
	@Test
	public void logsBadIndexInsteadOfThrowing() {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		LoggerManager.LOGGER.addHandler(handler);
		new Classifier(folder.getRoot().getPath());
		// StreamHandler buffers its output, so without this flush the captured bytes can still be
		// empty.
		handler.flush();
		// LOGGER is static, so the handler is removed to keep it out of later tests.
		LoggerManager.LOGGER.removeHandler(handler);
		assertTrue(log.toString().contains("SEVERE: got an error"));
	}
}
