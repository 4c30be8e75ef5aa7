/*
 * Turns a table of measured intensities, one string row per C-plane, into a single flux value. The
 * constructor builds a weight for each odd gamma index from the angle step given by
 * window.getID7_Dg() and then gives each row an equal share of 360 degrees. calculate() weights
 * and sums each row's odd entries and averages those row sums by the shares.
 */
package CymeNix;

import Windows.Window;

import java.util.ArrayList;
import java.util.List;

public class fluxCalculation {

        //variables
        private Window window;
        public List<Double> spherePart;
        public List<Double> angles;
        private ArrayList<ArrayList<String>> values;

        public fluxCalculation(Window window, ArrayList<ArrayList<String>> values) {
            this.window = window;
            // ArrayList.clone copies only the outer list, so rows added to or removed from the
            // caller's list later don't affect this table, but the inner row lists are still
            // shared.
            this.values = (ArrayList<ArrayList<String>>) values.clone();
            this.createAnglesRange(); //angles list
            this.devideSphere(); //spherePart
        }

        // weight factors for the odd gamma indices of a C-plane
        private void  createAnglesRange(){

            angles= new ArrayList<Double>();
            double gValue;
            // The step must be integer text, or parseInt throws. With a step of 1, constant is
            // 4π·sin(1°) ≈ 0.219, so index 3 gets 0.219·sin(3°) ≈ 0.0115.
            double constant=4*Math.PI*Math.sin(Math.toRadians(Integer.parseInt(window.getID7_Dg())));

            // Weights are sized from the first row, so the table must not be empty and later rows
            // must be no longer than it.
            for (int angle = 0; angle < this.values.get(0).size(); angle++) {
                if (angle % 2 == 0) continue;
                gValue = angle * Integer.parseInt(window.getID7_Dg());

                angles.add(constant* Math.sin(Math.toRadians(gValue)));

            }
        }

        private void devideSphere(){

        this.spherePart = new ArrayList<Double>();  //sphere

        int numOfValuesList=this.values.size();

        if(numOfValuesList>1) {

            // With 24 rows each share is 360/24 = 15.0; a single row takes the whole 360.
            double part =(double)  360 / numOfValuesList;

            for (int i = 0; i < numOfValuesList; i++) {
                this.spherePart.add(part);
            }
        }else{
            this.spherePart.add(360.0);
        }

    }

        public double calculate(){

            double flux=0;
            double fluxSegment=0;
            ArrayList <Double> fluxSphere=new ArrayList<>();


            for(ArrayList<String> arrayList:this.values){
                int i=0;
                int j=0;
                for(String value:arrayList){
                    if(i%2!=0){
                       // j counts only odd entries, so value index 3 pairs with angles.get(1).
                       fluxSegment+= Double.parseDouble(value)*(this.angles.get(j));
                       j++;
                    }
                    i++;
                }
                fluxSphere.add(fluxSegment);
                fluxSegment=0;
            }

            System.out.println(this.spherePart);
            System.out.println(this.angles);
            System.out.println(fluxSphere);
            int index=0;
            for(Double value:fluxSphere){
                // With equal shares this is the mean of the row sums: two rows summing 10 and 20
                // give 10·0.5 + 20·0.5 = 15.
                flux+=value*(this.spherePart.get(index)/360);
                index++;
            }

            return flux;
        }
}
