/*
 * Builds the flat list behind a sectioned right-hand view. For each name in FunctionsLeft it adds
 * a header RightModel(true, name), then one item RightModel for each entry of the matching title
 * and image arrays, and tags every item with its section name. With the current arrays that gives
 * 6 headers plus 12+13+3+4+4+4 = 40 items, so 46 entries. rightData is an instance field and is
 * never cleared, so calling SetData twice on the same object appends a second full copy.
 */
package com.example.lycityservice.data;

import com.example.lycityservice.common.functions.model.RightModel;

import java.util.ArrayList;
import java.util.List;

public class FunctionsData {
    /**
     * The list is created once per FunctionsData and is returned directly, not copied, so a caller
     * that changes the result also changes this field.
     */
    private List<RightModel> rightData= new ArrayList<>();
    public List<RightModel> SetData(){
        for (int i=0;i<CustomConstant.FunctionsLeft.length;i++){
            rightData.add(new RightModel(true,CustomConstant.FunctionsLeft[i]));
            // A switch on String needs an exact match; a FunctionsLeft name with no case here
            // still gets its header but no items.
            switch (CustomConstant.FunctionsLeft[i]){
                case "政务服务":
                    for (int j=0;j<CustomConstant.titleMainItem7.length;j++){
                        // The same index j reads both the title array and the image array, so the
                        // two must be equally long; for example, j = 11 reads the twelfth name and
                        // the twelfth icon.
                        rightData.add(new RightModel(new RightModel.RightModelItem(CustomConstant.titleMainItem7[j],CustomConstant.titleMainImageItem7[j],CustomConstant.FunctionsLeft[i])));
                    }
                    break;
                case "便民服务":
                    for (int j=0;j<CustomConstant.titleMainItem8.length;j++){
                        rightData.add(new RightModel(new RightModel.RightModelItem(CustomConstant.titleMainItem8[j],CustomConstant.titleMainImageItem8[j],CustomConstant.FunctionsLeft[i])));
                    }
                    break;
                case "生育服务":
                    for (int j=0;j<CustomConstant.titleMainItem3.length;j++){
                        rightData.add(new RightModel(new RightModel.RightModelItem(CustomConstant.titleMainItem3[j],CustomConstant.titleMainImageItem3[j],CustomConstant.FunctionsLeft[i])));
                    }
                    break;
                case "教育服务":
                    for (int j=0;j<CustomConstant.titleMainItem4.length;j++){
                        rightData.add(new RightModel(new RightModel.RightModelItem(CustomConstant.titleMainItem4[j],CustomConstant.titleMainImageItem4[j],CustomConstant.FunctionsLeft[i])));
                    }
                    break;
                case "创业服务":
                    for (int j=0;j<CustomConstant.titleMainItem5.length;j++){
                        rightData.add(new RightModel(new RightModel.RightModelItem(CustomConstant.titleMainItem5[j],CustomConstant.titleMainImageItem5[j],CustomConstant.FunctionsLeft[i])));
                    }
                    break;
                case "生活服务":
                    for (int j=0;j<CustomConstant.titleMainItem6.length;j++){
                        rightData.add(new RightModel(new RightModel.RightModelItem(CustomConstant.titleMainItem6[j],CustomConstant.titleMainImageItem6[j],CustomConstant.FunctionsLeft[i])));
                    }
                    break;
            }
        }
        // The order is header then items for each section, in FunctionsLeft order; for example,
        // "生育服务" adds a header followed by its 3 items.
        return rightData;
    }
}
