package com.dramevo.main;

import com.dramevo.finiteStateMachine.FiniteStateMachine;
import com.dramevo.utilities.DomParser;
import com.dramevo.utilities.Writer;
import com.dramevo.wp.Wp;

import java.nio.file.Path;
import java.util.ArrayList;

/**
 * 
 * Realiza a chamada dos métodos gerar sequência de teste utilizando o Wp
 *
 */
public class Main {

	public static void main(String[] args) {
		
		FiniteStateMachine fsm = new FiniteStateMachine();
		// args[0] is the input file path. With no argument this throws before any parsing.
		DomParser.parse(fsm, args[0]);
		Wp wp = new Wp(fsm);
		ArrayList<ArrayList<String>> testSequences = null;
		
		try{
			
			testSequences = wp.methodWp(); 	// wp
			
			// An empty first label in the first sequence means nothing is written. An empty result
			// list would throw IndexOutOfBoundsException, which is not caught here.
			if(!(testSequences.get(0).get(0).equals(""))){
				// Drops the extension and writes beside the input. A path with no '.' makes substring throw.
				Path fileName = Path.of(args[0].substring(0, args[0].lastIndexOf('.')));
				Writer.writeToFile(testSequences, fileName.resolveSibling("SequenciasDeTeste-"+fileName.getFileName()).toString());	
				System.out.println("Geradas Sequências de Teste Utilizando o Método Wp!");
			}
				
		}catch (NullPointerException e) {
			e.printStackTrace();
		}
		
	}	
	
}
