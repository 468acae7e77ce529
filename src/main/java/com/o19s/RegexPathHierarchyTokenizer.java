/*
 * Splits the whole input into cumulative path prefixes: reset buffers every character, then each
 * incrementToken emits the text up to the next delimiter match, ending with the full value. With
 * delimiter "/" and prefix width 2, "a/b/c" yields "00a", "01a/b", "02a/b/c".
 */
package com.o19s;

import java.io.IOException;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.lucene.analysis.Tokenizer;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;

public final class RegexPathHierarchyTokenizer extends Tokenizer {
	private final CharTermAttribute term = addAttribute(CharTermAttribute.class);
	private final StringBuilder value = new StringBuilder();
	private final Matcher matcher;
	private final String depthFormat;
	private boolean done;
	private int depth;
	
	public RegexPathHierarchyTokenizer(Reader input, String delimiter, int depthPrefixNumChars) {
		super(input);
		matcher = Pattern.compile(delimiter).matcher(value);
		// With a width of zero or less the format is empty, so no depth digits are added.
		depthFormat = depthPrefixNumChars > 0 ? "%0" + depthPrefixNumChars + "d" : "";
	}
	
	@Override
	public void reset() throws IOException {
		super.reset();
		value.setLength(0);
		for (int c; (c = input.read()) >= 0;) {
			value.append((char) c);
		}
		// Points the matcher back at the start of the refilled buffer; empty input sets done, so
		// no tokens follow.
		matcher.reset();
		done = value.length() == 0;
		depth = 0;
	}
	
	@Override
	public boolean incrementToken() {
		if (done) {
			return false;
		}
		clearAttributes();
		// A match at the first character ends no token.
		done = !(matcher.find() && (matcher.start() > 0 || matcher.find()));
		// Once no further match is found, the term is the whole value.
		term.append(String.format(depthFormat, depth++)).append(value, 0, done ? value.length() : matcher.start());
		return true;
	}
}
