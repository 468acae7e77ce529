/*
 * Builds RegexPathHierarchyTokenizer instances, reading a delimiter (default "/") and
 * depthPrefixNumChars (default 0) from the arguments once, then passing both to each tokenizer
 * that create returns.
 */
package com.o19s;

import java.io.Reader;
import java.util.Map;

import org.apache.lucene.analysis.Tokenizer;
import org.apache.lucene.analysis.util.TokenizerFactory;
import org.apache.lucene.util.AttributeSource;

public class RegexPathHierarchyTokenizerFactory extends TokenizerFactory {
	private String delimiter;
	private int depthPrefixNumChars;
	
	public RegexPathHierarchyTokenizerFactory(Map<String, String> args) {
		super(args);
		String value = args.get("delimiter");
		if (value == null) {
			delimiter = "/";
		} else {
			delimiter = value;
		}
		
		value = args.get("depthPrefixNumChars");
		if (value == null) {
			depthPrefixNumChars = 0;
		} else {
			// A non-numeric value makes Integer.parseInt throw NumberFormatException, so a bad
			// setting fails at construction.
			depthPrefixNumChars = Integer.parseInt(value);
		}
	}
	
	@Override
	public Tokenizer create(AttributeSource.AttributeFactory factory, Reader input) {
		return new RegexPathHierarchyTokenizer(input, delimiter, depthPrefixNumChars);
	}

}
