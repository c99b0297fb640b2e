/*
 * Builds a Lucene index from tab-separated training lines. From main, it classifies each further
 * argument against that index. main writes the index to the relative default path, then reads it
 * back through a no-argument Classifier and prints each phrase with its result map.
 */
package example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field.Store;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.IndexWriterConfig.OpenMode;
import org.apache.lucene.store.FSDirectory;

import classifier.Classifier;
import classifier.ClassifierConsts;

/** Plays the library's caller: ClassifyExample TRAINING_FILE PHRASE... */
public class ClassifyExample {
	
	public static void main(String[] args) throws IOException {
		writeIndex("../props/index/pi/en", Files.readAllLines(Paths.get(args[0])));
		Classifier classifier = new Classifier();
		for (int i = 1; i < args.length; i++) {
			System.out.println(args[i] + " -> " + classifier.classify(args[i]));
		}
	}
	
	/** Writes a new index at path, a document a line: category TAB text. */
	public static void writeIndex(String path, List<String> lines) throws IOException {
		// CREATE replaces any index already at the path, so each call starts from only the given
		// lines.
		IndexWriterConfig config = new IndexWriterConfig(new StandardAnalyzer()).setOpenMode(OpenMode.CREATE);
		try (IndexWriter writer = new IndexWriter(FSDirectory.open(Paths.get(path)), config)) {
			for (String line : lines) {
				// Limit 2 keeps later tabs inside the text, while a line with no tab leaves
				// parts[1] out of range.
				String[] parts = line.split("\t", 2);
				Document document = new Document();
				// The category is stored as one untokenized term, while the content is split into
				// terms by the StandardAnalyzer.
				document.add(new StringField(ClassifierConsts.FIELD_CATEGORY, parts[0], Store.YES));
				document.add(new TextField(ClassifierConsts.FIELD_CONTENT, parts[1], Store.YES));
				writer.addDocument(document);
			}
		}
	}
}
