/*
 * Holds one set of lamp data as six text values. The constructor fills them, and they are then
 * read or replaced through the public fields or the paired getters and setters, which do nothing
 * beyond plain reads and writes.
 */
package CymeNix;

public class LampsSets {

    /**
     * All six values stay strings, so counts, flux or temperature are never parsed or
     * range-checked here; null and empty text are stored as given.
     */
    public String ID26a_numberOfLamp;
    public String ID26b_typeOfLamp;
    public String ID26c_fluxOfLamp;
    public String ID26d_ColorTemperatureOfLamp;
    public String ID26e_colorRenderingIndex;
    public String ID26f_allPowerSupply;

    /**
     * Arguments map to fields in the same a-to-f order, so swapping two string arguments at a call
     * site still compiles but stores them under the wrong fields.
     */
    public LampsSets(String ID26a_numberOfLamp, String ID26b_typeOfLamp, String ID26c_fluxOfLamp,
                     String ID26d_ColorTemperatureOfLamp, String ID26e_colorRenderingIndex, String ID26f_allPowerSupply) {
        this.ID26a_numberOfLamp = ID26a_numberOfLamp;
        this.ID26b_typeOfLamp = ID26b_typeOfLamp;
        this.ID26c_fluxOfLamp = ID26c_fluxOfLamp;
        this.ID26d_ColorTemperatureOfLamp = ID26d_ColorTemperatureOfLamp;
        this.ID26e_colorRenderingIndex = ID26e_colorRenderingIndex;
        this.ID26f_allPowerSupply = ID26f_allPowerSupply;
    }

    public String getID26a_numberOfLamp() {
        return ID26a_numberOfLamp;
    }

    public String getID26b_typeOfLamp() {
        return ID26b_typeOfLamp;
    }

    public String getID26c_fluxOfLamp() {
        return ID26c_fluxOfLamp;
    }

    public String getID26d_ColorTemperatureOfLamp() {
        return ID26d_ColorTemperatureOfLamp;
    }

    public String getID26e_colorRenderingIndex() {
        return ID26e_colorRenderingIndex;
    }

    public String getID26f_allPowerSupply() {
        return ID26f_allPowerSupply;
    }

    public void setID26a_numberOfLamp(String ID26a_numberOfLamp) {
        this.ID26a_numberOfLamp = ID26a_numberOfLamp;
    }

    public void setID26b_typeOfLamp(String ID26b_typeOfLamp) {
        this.ID26b_typeOfLamp = ID26b_typeOfLamp;
    }

    public void setID26c_fluxOfLamp(String ID26c_fluxOfLamp) {
        this.ID26c_fluxOfLamp = ID26c_fluxOfLamp;
    }

    public void setID26d_ColorTemperatureOfLamp(String ID26d_ColorTemperatureOfLamp) {
        this.ID26d_ColorTemperatureOfLamp = ID26d_ColorTemperatureOfLamp;
    }

    public void setID26e_colorRenderingIndex(String ID26e_colorRenderingIndex) {
        this.ID26e_colorRenderingIndex = ID26e_colorRenderingIndex;
    }

    public void setID26f_allPowerSupply(String ID26f_allPowerSupply) {
        this.ID26f_allPowerSupply = ID26f_allPowerSupply;
    }
}
