/*
 * Checks that parse swallows a missing-file error and leaves the machine untouched.
 */
package com.dramevo.utilities;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dramevo.finiteStateMachine.FiniteStateMachine;

import org.junit.Test;

public class DomParserTest {

	@Test
	public void missingFileLeavesTheMachineEmpty() {
		FiniteStateMachine fsm = new FiniteStateMachine();
		DomParser.parse(fsm, "noSuchFile.xml");
		assertTrue(fsm.getStates().isEmpty());
		assertTrue(fsm.getTransitions().isEmpty());
		// The failure comes before setInitialState is reached, so the start state stays null.
		assertNull(fsm.getInitialState());
	}
}
