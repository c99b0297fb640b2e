/*
 * String keys shared with the classifier: index field names for content, category and language,
 * result map keys with sentiment labels, and the pi/nonpi category values.
 */
package classifier;

public interface ClassifierConsts {
	
	//Classification terms
	public static final String FIELD_CONTENT = "content";
	public static final String FIELD_CATEGORY = "cat";
	public static final String FIELD_LANGUAGE = "lang";
	public static final String RESULT = "result";
	public static final String RESULT_POSITIVE = "pos";
	public static final String RESULT_NEGATIVE = "neg";
	public static final String RESULT_NEUTRAL = "net";
	
	//Categorization
	public static final String PATH_PI_INDEX = "pi.index";
	public static final String CATEGORY_PI = "pi";
	public static final String CATEGORY_NONPI = "nonpi";
	
	
}
