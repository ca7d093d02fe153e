/*
 * Runs Main end to end on small machines written as XML under target. The tests check the text
 * file of numbered Wp sequences it writes, that a machine with no distinguishable states writes no
 * file, and that a failed write surfaces as UncheckedIOException. Each test deletes what it
 * created in a finally block, so reruns start clean.
 */
package com.dramevo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.dramevo.finiteStateMachine.FiniteStateMachine;
import com.dramevo.utilities.DomParser;
import com.dramevo.wp.Wp;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;

public class MainTest {

	/**
	 * The assertions expect this name: the input's base name after a SequenciasDeTeste- prefix, in
	 * the input's folder.
	 */
	private static final Path OUTPUT = Path.of("target", "SequenciasDeTeste-mainTest.txt");

	private static Path writeMachine(String initial, String body) throws IOException {
		// Overwrites mainTest.xml on each call; the returned path is the file written.
		return Files.writeString(Path.of("target", "mainTest.xml"), "<fsm initial=\"" + initial + "\">" + body + "</fsm>");
	}

	private static String transition(String source, String target, String input, String output) {
		return "<transition source=\"" + source + "\" target=\"" + target + "\" input=\"" + input + "\" output=\""
				+ output + "\"/>";
	}

	/**
	 * s1 and s2 are told apart only by [a, b]; Q x W repeats [a, b] and [a, a, b]; the leaf [a, a, a]
	 * ends in s3, whose W_i is {[b]} alone. The input lies in a folder, and the output beside it.
	 */
	@Test
	public void writesTheWpSequencesOfTheMachine() throws IOException {
		Path input = writeMachine("s1", "<state name=\"s1\"/><state name=\"s2\"/><state name=\"s3\"/>"
				+ transition("s1", "s2", "a", "0") + transition("s1", "s1", "b", "0")
				+ transition("s2", "s3", "a", "0") + transition("s2", "s1", "b", "0")
				+ transition("s3", "s3", "a", "0") + transition("s3", "s1", "b", "1"));
		try {
			Main.main(new String[] { input.toString() });
			// Sequences 5 to 10 come from the leaves [b], [a, b] and [a, a, b], all ending in s1,
			// each followed by W_s1 = {[a, b], [b]}; the leaf [a, a, a] adds only [a, a, a, b],
			// already sequence 4.
			assertEquals("Test Sequence 1 :\t[a, b]\nTest Sequence 2 :\t[b]\nTest Sequence 3 :\t[a, a, b]\n"
					+ "Test Sequence 4 :\t[a, a, a, b]\nTest Sequence 5 :\t[b, a, b]\nTest Sequence 6 :\t[b, b]\n"
					+ "Test Sequence 7 :\t[a, b, a, b]\nTest Sequence 8 :\t[a, b, b]\n"
					+ "Test Sequence 9 :\t[a, a, b, a, b]\nTest Sequence 10 :\t[a, a, b, b]\n", Files.readString(OUTPUT));
		} finally {
			Files.delete(input);
			// deleteIfExists, since a failing run may write no output.
			Files.deleteIfExists(OUTPUT);
		}
	}

	@Test
	public void machineOfOneStateGivesOneEmptyLabelAndNoFile() throws IOException {
		// A lone state has no other state to be told from, so W is empty.
		Path input = writeMachine("s1", "<state name=\"s1\"/>" + transition("s1", "s1", "a", "0"));
		try {
			FiniteStateMachine fsm = new FiniteStateMachine();
			DomParser.parse(fsm, input.toString());
			assertEquals(List.of(List.of("")), new Wp(fsm).methodWp());

			Main.main(new String[] { input.toString() });
			assertFalse(Files.exists(OUTPUT));
		} finally {
			Files.delete(input);
		}
	}

	@Test
	public void outputThatCannotBeWrittenIsAnError() throws IOException {
		Path input = writeMachine("s1", "<state name=\"s1\"/><state name=\"s2\"/>"
				+ transition("s1", "s2", "a", "0") + transition("s2", "s1", "a", "1"));
		// A directory at the output path makes the write fail.
		Files.createDirectory(OUTPUT);
		try {
			assertThrows(UncheckedIOException.class, () -> Main.main(new String[] { input.toString() }));
		} finally {
			Files.delete(input);
			Files.delete(OUTPUT);
		}
	}
}
