/*
 * Trains a Lucene naive Bayes classifier once, at construction, from an index on disk, then labels
 * phrases with a category and a score. The index reader is wrapped as one leaf reader and trained
 * on the content and category fields with a standard analyzer. If opening the index fails, the
 * error is only logged and the field stays null, so each later classify call throws IOException.
 */
package classifier;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import logging.LoggerManager;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.classification.ClassificationResult;
import org.apache.lucene.classification.SimpleNaiveBayesClassifier;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.LeafReader;
import org.apache.lucene.index.SlowCompositeReaderWrapper;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.BytesRef;

public class Classifier {
	
	protected SimpleNaiveBayesClassifier classifier = null;
	
	public Classifier() {
		// Relative path, resolved against the process working directory.
		this("../props/index/pi/en");
	}
	
	public Classifier(String path) {
		try {
			init(path);
		} catch (IOException e) {
			LoggerManager.logError("got an error- " + e);
		}
	}
	
	private void init(String path) throws IOException {
		if (classifier == null) {
			Path indexPath = FileSystems.getDefault().getPath(path);
			Directory directory = FSDirectory.open(indexPath);
			IndexReader reader = DirectoryReader.open(directory);
			Analyzer analyzer = new StandardAnalyzer();
	
			// Training takes a single LeafReader, so a reader with many segments is presented as
			// one merged view.
			LeafReader leafReader = SlowCompositeReaderWrapper.wrap(reader);
	
			classifier = new SimpleNaiveBayesClassifier();
			classifier.train(leafReader, ClassifierConsts.FIELD_CONTENT, ClassifierConsts.FIELD_CATEGORY, analyzer);
		}
	}
	
	public Map classify(String phrase) throws IOException {
		if (classifier == null) throw new IOException("no trained index");
        ClassificationResult<BytesRef> result = classifier.assignClass(phrase);
		String classified = result.getAssignedClass().utf8ToString();
        double confidence = result.getScore();
        
		// Two entries: the score under "result" and the label text under "cat".
		Map map = new HashMap(2);
		map.put(ClassifierConsts.RESULT, confidence);
		map.put(ClassifierConsts.FIELD_CATEGORY, classified);
		return map;
	}
}
