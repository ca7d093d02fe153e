/*
 * Fills a FiniteStateMachine from an XML file in three steps: every state element becomes a State,
 * the root's initial attribute picks the start state, and every transition element becomes a
 * Transition joining States already built. States must be read first, since transitions and the
 * start state look their States up by name.
 */
package com.dramevo.utilities;

import com.dramevo.finiteStateMachine.FiniteStateMachine;
import com.dramevo.finiteStateMachine.State;
import com.dramevo.finiteStateMachine.Transition;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 
 * Lê a máquina de estados finitos de um arquivo XML
 *
 */
public class DomParser {

	/**
	 * Preenche a FSM com os estados, o estado inicial e as transições do arquivo
	 * 
	 * @param fsm
	 *            máquina a ser preenchida
	 * @param fileName
	 *            caminho do arquivo XML
	 */
	public static void parse(FiniteStateMachine fsm, String fileName) {

		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName));

			// One State per name, so transitions point at the very objects the machine holds.
			Map<String, State> states = new HashMap<String, State>();
			// Matches state elements at any depth, in document order, which fixes the order of
			// fsm.getStates().
			NodeList nodes = document.getElementsByTagName("state");
			for (int i = 0; i < nodes.getLength(); i++) {
				State state = new State(((Element) nodes.item(i)).getAttribute("name"));
				// With a repeated name both objects enter the list, but the map keeps the later
				// one, so transitions and the initial state refer to it.
				states.put(state.getName(), state);
				fsm.getStates().add(state);
			}
			// Map.get returns null when no state carries the initial name, leaving the machine
			// without a start state.
			fsm.setInitialState(states.get(document.getDocumentElement().getAttribute("initial")));

			nodes = document.getElementsByTagName("transition");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element e = (Element) nodes.item(i);
				fsm.getTransitions().add(new Transition(states.get(e.getAttribute("source")),
						states.get(e.getAttribute("target")), e.getAttribute("input"), e.getAttribute("output")));
			}
		} catch (ParserConfigurationException | SAXException | IOException e) {
			// Read errors are only printed; the machine is left empty.
			e.printStackTrace();
		}

	}
}
