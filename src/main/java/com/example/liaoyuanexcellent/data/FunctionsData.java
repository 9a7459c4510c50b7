/*
 * Builds the flat list for the right-hand side of the functions screen by interleaving section
 * headers with their items. SetData walks CustomConstant.FunctionsLeft in order and adds a header
 * RightModel for each name. It then adds one item for each title in the matching titleMainItemN
 * array, pairs it with the icon at the same index and tags it with the section name.
 */
package com.example.liaoyuanexcellent.data;

import com.example.liaoyuanexcellent.common.functions.model.RightModel;

import java.util.ArrayList;
import java.util.List;

public class FunctionsData {

    /**
     * Lives on the instance and is never cleared, so each SetData call on the same object appends
     * a further full copy and returns that same list.
     */
    private List<RightModel> rightData=new ArrayList<>();

    public List<RightModel> SetData(){

        // Example: the 6 section names give 6 headers, plus 12+13+3+4+4+4 = 40 items, so the first
        // call returns 46 entries.
        for (int i=0;i<CustomConstant.FunctionsLeft.length;i++){
            rightData.add(new RightModel(true,CustomConstant.FunctionsLeft[i]));
            // The string switch compares with equals, so a FunctionsLeft entry with no matching
            // label falls to default and gets only its header.
            switch (CustomConstant.FunctionsLeft[i]){
                case "政务服务":
                    for (int j=0;j<CustomConstant.titleMainItem7.length;j++){
                        // Each item keeps the section name it was built under, alongside its title
                        // and its same-index icon.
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
                default:
                    break;
            }
        }

        return rightData;
    }
}
