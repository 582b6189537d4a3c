/*
 * Digraph substitution over a grid of characters laid out in rows of 16. GetCypherGridASCII builds
 * the grid from a key, GetRowColumn turns a character's offset into a 1-based row and column, and
 * SearchCypherGrid turns a row and column back into a character. PlayFairEncrypt and
 * PlayFairDecrypt walk text two characters at a time. A pair in the same column shifts rows, a
 * pair in the same row swaps, and any other pair takes the opposite corners of its rectangle.
 * Decryption takes the grid as a parameter, while encryption reads the cypherGrid field.
 */
package controlador;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

//STRUCTURE OF THE CHARACTER INFORMATION CYPHER GRID
public class PlayCrypth {

   private String myChar;
   private String cypherGrid;
   private Integer myRow;
   private Integer myColumn;

   public static String MiCypherGrid_Psw = "CYPHER_KEY_PLACEHOLDER";
   public static String MiCypherGrid_2018 = "CYPHER_KEY_PLACEHOLDER";
   public static String MiCypherGrid_2019 = "CYPHER_KEY_2019_PLACEHOLDER";

  ////////////////////////////////////////////////////////////////////////////////////////
   //PROCEDURE TO FIND ROW AND COLUMN IN YOUR CIPHER GRID TABLE FOR A CHARACTER!!!!!!!!////
   ////////////////////////////////////////////////////////////////////////////////////////
   public void GetRowColumn(String myChar,String cypherGrid, Integer myRow, Integer myColumn)
   {
		//Procedure used to seek row and column for a character in your CIPHER GRID
		
			Integer gridOffset = cypherGrid.indexOf(myChar);


			// Offset 17 gives column 1 and row 2. Offset 32 leaves remainder 0, so it becomes
			// column 16 and row 32/16 = 2. A character missing from the grid has offset -1, which
			// gives column -1 and row 1.
			myColumn = gridOffset % 16;
			
			if (myColumn == 0) {
				myColumn = 16;
				myRow = gridOffset / 16;
			} else {
				myRow = (gridOffset / 16) + 1;
			}
			
   }
   ////////////////////////////////////////////////////////////////////////////////////////

   //GIVEN A CIPHER GRID WITHIN A ROW AND A COLUMN, RETURN THE VALUE IN A POSITION
   public String SearchCypherGrid(String cypherGrid, Integer cypherRow, Integer cypherColumn)
   {
		Integer gridIndex;
		// Matches the GetRowColumn mapping: row 2, column 1 gives index 17, and row 1, column 16
		// gives 16; the method returns the single character at that index.
		gridIndex =(cypherRow * 16 - 16) + cypherColumn;
		
		return cypherGrid.substring(gridIndex, gridIndex+1);
   }
   /////////////////////////////////////////////////////////////////////////////////

   //USE PLAYFAIR TO ENCRYPT SOME TEXT WITH YOUR CYPHER GRID
   public String PlayFairEncrypt(String clearText)
   {
      //Procedure to encrypt the clear Text

      String encryptText = null;
	  Integer charRow = 0;
	  Integer charColumn = 0;
	  Integer nextRow = 0;
	  Integer nextColumn = 0;
      

      // Each step takes the character at loopIndex and its successor as one pair.
      for(int loopIndex=0;loopIndex<=clearText.length();loopIndex=loopIndex+2)
      {
         if (loopIndex == clearText.length()) encryptText = encryptText + clearText.substring(loopIndex,loopIndex+1);
         else {

            GetRowColumn(clearText.substring(loopIndex,loopIndex+1), cypherGrid, charRow, charColumn);

            GetRowColumn(clearText.substring(loopIndex + 1,(loopIndex + 1) + 1), cypherGrid, nextRow, nextColumn);


           //CHECK COLUMN FIRST
           if (charColumn == nextColumn) {
			   // Same column: each character is replaced by the one a row below, and row 16 wraps
			   // to row 1.
			   if (charRow == 16) charRow = 1; else charRow = charRow + 1;

              encryptText = encryptText + SearchCypherGrid(cypherGrid, charRow, charColumn);

			  if (nextRow == 16) nextRow = 1; else nextRow = nextRow + 1;

              encryptText = encryptText + SearchCypherGrid(cypherGrid,nextRow, nextColumn);

            } else {

              // Same row: the pair swaps places. Otherwise each character keeps its own row and
              // takes its partner's column.
              if (charRow == nextRow) {
                 encryptText = encryptText + SearchCypherGrid(cypherGrid, nextRow, nextColumn)+SearchCypherGrid(cypherGrid, charRow, charColumn);
              }else encryptText = encryptText + SearchCypherGrid(cypherGrid, charRow, nextColumn)+SearchCypherGrid(cypherGrid, nextRow, charColumn);


            }

         }

      }

      return encryptText;






   }

   ////////////////////////////////////////////////////////////////////////////////////////
   //PROCEDURE TO DECRYPT SOME TEXT WITH YOUR CYPHER GRID
   public String PlayFairDecrypt(String encryptText,String cypherGrid)
   {
	  Integer charRow = 0;
	  Integer charColumn = 0;
	  Integer nextRow = 0;
	  Integer nextColumn = 0;
	  String decryptText = null;

	  for(int loopIndex=0;loopIndex<encryptText.length();loopIndex=loopIndex+2)
      {
         // An odd final character has no partner and is copied unchanged. decryptText starts null,
         // so each append first checks for null to keep the literal text "null" out of the result.
         if (loopIndex == encryptText.length()-1) {
                System.out.println("caca1 ");
                if (decryptText==null) decryptText =encryptText.substring(loopIndex,loopIndex+1)+"";
                else decryptText = decryptText + encryptText.substring(loopIndex,loopIndex+1);
                System.out.println("caca2 ");
            }

         else {

            System.out.println("caca3");
            GetRowColumn(encryptText.substring(loopIndex,loopIndex+1), cypherGrid, charRow, charColumn);

            System.out.println("caca3.5" );

            GetRowColumn(encryptText.substring(loopIndex + 1,loopIndex + 1 + 1), cypherGrid, nextRow, nextColumn);

            System.out.println("caca4");

           //CHECK COLUMN FIRST
           if (charColumn == nextColumn) {
				// Same column: each row moves up by one, and row 0 maps to 16.
				if (charRow == 0) charRow = 16; else charRow = charRow - 1;
				if (decryptText==null) decryptText = SearchCypherGrid(cypherGrid, charRow, charColumn)+"";
				else decryptText = decryptText + SearchCypherGrid(cypherGrid, charRow, charColumn);
				if(nextRow == 0) nextRow = 16; else nextRow = nextRow - 1;
				decryptText = decryptText + SearchCypherGrid(cypherGrid,nextRow, nextColumn);

            } else { //CHECK ROW

              if(charRow == nextRow) {
                 if (decryptText==null)decryptText =SearchCypherGrid(cypherGrid, nextRow, nextColumn)+SearchCypherGrid(cypherGrid, charRow, charColumn);
                 else decryptText = decryptText + SearchCypherGrid(cypherGrid, nextRow, nextColumn)+SearchCypherGrid(cypherGrid, charRow, charColumn);
              }
              else {
                // Uses the same opposite-corner rule as encryption, since swapping the columns
                // twice restores the pair.
                if (decryptText==null)decryptText =SearchCypherGrid(cypherGrid, charRow, nextColumn)+SearchCypherGrid(cypherGrid, nextRow, charColumn);
                else decryptText = decryptText + SearchCypherGrid(cypherGrid, charRow, nextColumn)+SearchCypherGrid(cypherGrid, nextRow, charColumn);
              }


            }

         }

      }

      return decryptText;




   }

   ////////////////////////////////////////////////////////////////////////////////////////
   //PROCEDURE TO BUILD CYPHER GRID BASED ON A CYPHER KEY
   ////////////////////////////////////////////////////////////////////////////////////////
   public String GetCypherGridASCII(String cypherKey)
   {
       
        // charUsed marks with 'Y' the codes 0 to 254 that are already placed, so each character
        // enters the grid once. A key character with code 255 or above makes indexing throw
        // ArrayIndexOutOfBoundsException.
        char[] charUsed  = new char[255];
		char[] charASCII;
		String linea = "";
        StringBuilder contentBuilder = new StringBuilder();
        
        try (BufferedReader br = new BufferedReader(new FileReader("C:\\ADM3000\\ASCII.CFG"))) {
            String sCurrentLine;
            while ((sCurrentLine = br.readLine()) != null) {
                contentBuilder.append(sCurrentLine).append("\n");
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        linea = contentBuilder.toString();
        // The file text, line breaks included, must have at least 255 characters. A shorter file,
        // or an unreadable one whose IOException is only printed, makes substring throw
        // StringIndexOutOfBoundsException.
        linea = linea.substring(0, 255);
        charASCII = linea.toCharArray();

        for(int loopIndex=0;loopIndex<255;loopIndex++)
        {
             charUsed[loopIndex]='N';
        }
       
		for(int loopIndex=0;loopIndex<255;loopIndex++)
        {
             // Each slot becomes the character whose code equals its index, so grid entries come
             // from the codes alone.
             charASCII[loopIndex]=(char) loopIndex;
        }
	  String cypherGrid = null;
      Integer charIndex = 0;	  
      for(int loopIndex=0;loopIndex<cypherKey.length();loopIndex++)
      {		 
         charIndex = (int) cypherKey.substring(loopIndex,loopIndex+1).charAt(0);

		 
        // Key characters are added in first-seen order and repeats are skipped, so key "ABA"
        // contributes "AB".
        if ( charUsed[charIndex] !='Y'){
			charUsed[charIndex]='Y';
			if (cypherGrid==null) cypherGrid = charASCII[charIndex]+"";
			else cypherGrid = cypherGrid + charASCII[charIndex];
			
		}
		 
	  }     
       
      for(int loopIndex=0;loopIndex<255;loopIndex++)
      {
		  // The unused codes follow in ascending order. A key of distinct characters below code
		  // 255 therefore yields 255 characters in total, and an empty key yields codes 0 to 254
		  // in order.
		  if ( charUsed[loopIndex] != 'Y'){
			 if (cypherGrid==null)cypherGrid = charASCII[loopIndex]+"";
			 else cypherGrid = cypherGrid + charASCII[loopIndex];
		 }
	  }
       
     return cypherGrid;
   }
    

}
